/*
 * Maps one row of ly_subperiodo_letivo, keyed by year, period and subperiod, with column mapping
 * and validation on the getters. Values live in the inherited keyed store, and each getter and
 * setter pair shares one lowercase key. The three key getters match Ly_subperiodo_letivoId under
 * @IdClass, and getPK fills a new instance of that class from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Distribuição do período letivo em módulos.
 */
@Entity
@IdClass( Ly_subperiodo_letivoId.class )
@Table( name = "ly_subperiodo_letivo" )
public class Ly_subperiodo_letivo extends Entidade implements Serializable { private static final long serialVersionUID = 1L;
    @Id @Column( name="ANO", nullable=false, precision=4, scale=0 ) @NotNull @Digits( integer=4, fraction=0 )

    public Short getAno () { return super.getShort( "ano" ); }    public void setAno ( Short ano ) { super.put( "ano", ano ); }
    @Id @Column( name="PERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getPeriodo () { return super.getByte( "periodo" ); }    public void setPeriodo ( Byte periodo ) { super.put( "periodo", periodo ); }
    @Id @Column( name="SUBPERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getSubperiodo () { return super.getByte( "subperiodo" ); }    public void setSubperiodo ( Byte subperiodo ) { super.put( "subperiodo", subperiodo ); }
    @Column( name="DESCRICAO", length=100 ) @Size( max=100, message="deve ter no máximo {max} caracteres" )

    public String getDescricao () { return super.getString( "descricao" ); }    public void setDescricao ( String descricao ) { super.put( "descricao", descricao ); }
    /**
     * Start and end dates are independent properties, and nothing in this class compares them with
     * each other.
     */
    @Column( name="DT_INICIO", length=23 )

    public Date getDt_inicio () { return super.getDate( "dt_inicio" ); }    public void setDt_inicio ( Date dt_inicio ) { super.put( "dt_inicio", dt_inicio ); }
    @Column( name="DT_FIM", length=23 )

    public Date getDt_fim () { return super.getDate( "dt_fim" ); }    public void setDt_fim ( Date dt_fim ) { super.put( "dt_fim", dt_fim ); }
    /**
     * The day count is limited to three integer digits, so 200 passes and 1000 fails. Nothing in
     * this class derives it from dt_inicio and dt_fim.
     */
    @Column( name="DIAS_LETIVOS", precision=3, scale=0 ) @Digits( integer=3, fraction=0 )

    public Short getDias_letivos () { return super.getShort( "dias_letivos" ); }    public void setDias_letivos ( Short dias_letivos ) { super.put( "dias_letivos", dias_letivos ); }
    /**
     * Stored and returned like any other property under the key "stamp_atualizacao".
     */
    @Column( name="STAMP_ATUALIZACAO", length=23 )

    public Date getStamp_atualizacao () { return super.getDate( "stamp_atualizacao" ); }    public void setStamp_atualizacao ( Date stamp_atualizacao ) { super.put( "stamp_atualizacao", stamp_atualizacao ); }
    /**
     * Returns a fresh key built from the three key getters. The description, date and day-count
     * columns are not part of it.
     */
    @Transient public Serializable getPK () { Ly_subperiodo_letivoId pk = new Ly_subperiodo_letivoId();
        pk.setAno        (   this.getAno        ());
        pk.setPeriodo    (   this.getPeriodo    ());
        pk.setSubperiodo (   this.getSubperiodo ());
        return pk;
    }
}
