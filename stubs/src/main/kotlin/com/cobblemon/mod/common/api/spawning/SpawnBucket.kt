// Stand-in for Cobblemon's SpawnBucket (common, uncommon, ...): named only by the older influence member
// affectBucketWeight, which the stand-in spawner does not call.
package com.cobblemon.mod.common.api.spawning

class SpawnBucket
