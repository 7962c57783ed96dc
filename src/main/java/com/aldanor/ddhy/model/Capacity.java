/*
 * Data object for a capacity route that a user offers. It holds a service type code, a start and
 * an end place each given at province, city and county level as an id plus a name, and the list of
 * CapacityResource entries attached to it. Like Bid, it keeps its own createTime field, which
 * hides the one in BaseModel. Its only behaviour is getters and setters.
 */
package com.aldanor.ddhy.model;

import java.util.List;

/**
 * 管理运力
 * 
 *
 */
public class Capacity extends BaseModel
{
    /**
     * Fixed value so that stored serialized objects stay readable; changing it breaks
     * deserializing them.
     */
    private static final long serialVersionUID = 4394609379711060302L;
    /**
     * 服务类型 门到门 ：E0201  门到站 ：E0202 Door---Station  站到门 ：E0203 Station---Door 站到站 ：E0204
     */
    private String serviceType;
    /**
     * 用户id
     */
    private long userId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Each place level has a long id and a separate name. An id reads 0 when unset, and nothing
     * here checks that an id and its name match.
     */
    private long startProId;
    /**
     * 起始省名称
     */
    private String startProName;
    /**
     * The levels are independent fields, so a city id is not checked against its province id.
     */
    private long startCityId;
    /**
     * 起始市名称
     */
    private String startCityName;
    private long startCountyId;
    /**
     * 起始县
     */
    private String startCountyName;

    /**
     * End-point fields mirror the start-point fields one for one, with the same rules for ids and
     * names.
     */
    private long endProId;
    /**
     * 目的地省名称
     */
    private String endProName;
    private long endCityId;
    /**
     * 目的地市名称
     */
    private String endCityName;
    private long endCountyId;
    /**
     * 目的地县
     */
    private String endCountyName;

    /**
     * 意向资源
     */
    private List<CapacityResource> capacityResources;

    public long getStartProId()
    {
        return startProId;
    }

    public void setStartProId( long startProId )
    {
        this.startProId = startProId;
    }

    public String getStartProName()
    {
        return startProName;
    }

    public void setStartProName( String startProName )
    {
        this.startProName = startProName;
    }

    public long getStartCityId()
    {
        return startCityId;
    }

    public void setStartCityId( long startCityId )
    {
        this.startCityId = startCityId;
    }

    public String getStartCityName()
    {
        return startCityName;
    }

    public void setStartCityName( String startCityName )
    {
        this.startCityName = startCityName;
    }

    public long getStartCountyId()
    {
        return startCountyId;
    }

    public void setStartCountyId( long startCountyId )
    {
        this.startCountyId = startCountyId;
    }

    public String getStartCountyName()
    {
        return startCountyName;
    }

    public void setStartCountyName( String startCountyName )
    {
        this.startCountyName = startCountyName;
    }

    public long getEndProId()
    {
        return endProId;
    }

    public void setEndProId( long endProId )
    {
        this.endProId = endProId;
    }

    public String getEndProName()
    {
        return endProName;
    }

    public void setEndProName( String endProName )
    {
        this.endProName = endProName;
    }

    public long getEndCityId()
    {
        return endCityId;
    }

    public void setEndCityId( long endCityId )
    {
        this.endCityId = endCityId;
    }

    public String getEndCityName()
    {
        return endCityName;
    }

    public void setEndCityName( String endCityName )
    {
        this.endCityName = endCityName;
    }

    public long getEndCountyId()
    {
        return endCountyId;
    }

    public void setEndCountyId( long endCountyId )
    {
        this.endCountyId = endCountyId;
    }

    public String getEndCountyName()
    {
        return endCountyName;
    }

    public void setEndCountyName( String endCountyName )
    {
        this.endCountyName = endCountyName;
    }

    /**
     * Takes the service type as a plain String, with no check that it is one of the four listed
     * codes.
     */
    public String getServiceType()
    {
        return serviceType;
    }

    public void setServiceType( String serviceType )
    {
        this.serviceType = serviceType;
    }

    /**
     * Id of the owning user; it reads 0 when unset.
     */
    public long getUserId()
    {
        return userId;
    }

    public void setUserId( long userId )
    {
        this.userId = userId;
    }

    /**
     * Reads this class's own createTime field, which hides BaseModel's; the inherited field stays
     * null.
     */
    @Override
    public String getCreateTime()
    {
        return createTime;
    }

    @Override
    public void setCreateTime( String createTime )
    {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until the list is set. Each
     * entry may point back here through its capacity field, which is set separately.
     */
    public List<CapacityResource> getCapacityResources()
    {
        return capacityResources;
    }

    public void setCapacityResources( List<CapacityResource> capacityResources )
    {
        this.capacityResources = capacityResources;
    }

}
