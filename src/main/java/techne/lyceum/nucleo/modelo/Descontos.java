/*
 * Maps rows of LY_DESCONTOS: each discount is identified by a group code plus a number and points
 * to a discount type and a discount group, with a kind code, a value and optional day fields.
 * Annotations are on the getters, so JPA uses property access. The key and the group association
 * share GRUPO_DESCONTO, and only the key writes it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DESCONTOS"
)


public class Descontos  implements Serializable {


	private static final long serialVersionUID = 1L;
	private DescontosId id;
     private TipoDesconto tipoDesconto;
     private GrupoDescontos grupoDescontos;
     private Short diasAdiantados;
     private String tipoDesc;
     private BigDecimal valor;
     private Short dia;

    public Descontos() {
    }

	
    /**
     * Sets the key, both associations and the two required scalar columns; diasAdiantados and dia
     * stay null.
     */
    public Descontos(DescontosId id, TipoDesconto tipoDesconto, GrupoDescontos grupoDescontos, String tipoDesc, BigDecimal valor) {
        this.id = id;
        this.tipoDesconto = tipoDesconto;
        this.grupoDescontos = grupoDescontos;
        this.tipoDesc = tipoDesc;
        this.valor = valor;
       
    }
    public Descontos(DescontosId id, TipoDesconto tipoDesconto, GrupoDescontos grupoDescontos, Short diasAdiantados, String tipoDesc, BigDecimal valor, Short dia) {
       this.id = id;
       this.tipoDesconto = tipoDesconto;
       this.grupoDescontos = grupoDescontos;
       this.diasAdiantados = diasAdiantados;
       this.tipoDesc = tipoDesc;
       this.valor = valor;
       this.dia = dia;
       
    }
   
     @EmbeddedId
    @AttributeOverrides( {
        // The overrides repeat the column names declared on DescontosId, keeping GRUPO_DESCONTO
        // and DESCONTO as the key columns.
        @AttributeOverride(name="grupoDesconto", column=@Column(name="GRUPO_DESCONTO", nullable=false, length=20) ), 
        @AttributeOverride(name="desconto", column=@Column(name="DESCONTO", nullable=false, precision=6, scale=0) ) } )

    public DescontosId getId() {
        return this.id;
    }

    public void setId(DescontosId id) {
        this.id = id;
    }

    /**
     * Writable, required foreign key; lazy fetch leaves the TipoDesconto unloaded until first
     * access.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPODESCONTO", nullable=false)
    public TipoDesconto getTipoDesconto() {
        return this.tipoDesconto;
    }

    public void setTipoDesconto(TipoDesconto tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }
    /**
     * Read-only over the same GRUPO_DESCONTO column as the key; changing this group alone does not
     * change the stored row, only id.grupoDesconto does.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRUPO_DESCONTO", nullable=false, insertable=false, updatable=false)
    public GrupoDescontos getGrupoDescontos() {
        return this.grupoDescontos;
    }

    public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
        this.grupoDescontos = grupoDescontos;
    }
    
    /**
     * Nullable; precision 3 gives values up to 999, and the Short wrapper keeps an empty column as
     * null.
     */
    @Column(name="DIAS_ADIANTADOS", precision=3, scale=0)
    public Short getDiasAdiantados() {
        return this.diasAdiantados;
    }
    
    public void setDiasAdiantados(Short diasAdiantados) {
        this.diasAdiantados = diasAdiantados;
    }
    
    @Column(name="TIPO_DESC", nullable=false, length=15)
    public String getTipoDesc() {
        return this.tipoDesc;
    }
    
    public void setTipoDesc(String tipoDesc) {
        this.tipoDesc = tipoDesc;
    }
    
    /**
     * Required, 14 digits with 6 decimals, so up to 99999999.999999.
     */
    @Column(name="VALOR", nullable=false, precision=14, scale=6)
    public BigDecimal getValor() {
        return this.valor;
    }
    
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
    @Column(name="DIA", precision=3, scale=0)
    public Short getDia() {
        return this.dia;
    }
    
    public void setDia(Short dia) {
        this.dia = dia;
    }

}
