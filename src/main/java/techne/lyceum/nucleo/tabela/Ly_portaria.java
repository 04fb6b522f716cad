/*
 * JPA entity for the LY_PORTARIA table, with a single numeric key generated by the database. Each
 * property lives in the inherited Entidade store under its lowercase column name. Getters carry
 * the column mapping and validation, and setters store values unchanged with no rounding or
 * trimming. getPK returns the generated id itself rather than building a separate key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@SuppressWarnings("unchecked")
@Entity
@Table(name="LY_PORTARIA")
public class Ly_portaria extends Entidade implements Serializable {
   
	private static final long serialVersionUID = 1L;

    @Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name="ID_PORTARIA", nullable=false, precision=10, scale=0)
    @Digits(integer=10, fraction=0)
	public Long getId_portaria() {
		return super.getLong("id_portaria");
	}
	
	public void setId_portaria(Long value) {
		super.put("id_portaria", value);
	} 


    @Column(name="PORTARIA", nullable=false, length=20)
    @NotNull
    @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getPortaria() {
		return super.getString("portaria");
	}
	
	public void setPortaria(String value) {
		super.put("portaria", value);
	} 


    @Column(name="DT_DOU", nullable=false, length=23)
    @NotNull
	public Date getDt_dou() {
		return super.getDate("dt_dou");
	}
	
	public void setDt_dou(Date value) {
		super.put("dt_dou", value);
	} 


    @Column(name="TIPO_GERAL", nullable=false, length=1)
    @NotNull
    @Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getTipo_geral() {
		return super.getString("tipo_geral");
	}
	
	public void setTipo_geral(String value) {
		super.put("tipo_geral", value);
	} 


    /**
     * Both description columns allow up to 3000 characters and may be null, unlike PORTARIA and
     * DT_DOU, which are required.
     */
    @Column(name="DESCRICAO", length=3000)
    @Size(max=3000,message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	
	public void setDescricao(String value) {
		super.put("descricao", value);
	} 


    @Column(name="DESCR_GRAFICA", length=3000)
    @Size(max=3000,message="deve ter no máximo {max} caracteres")
	public String getDescr_grafica() {
		return super.getString("descr_grafica");
	}
	
	public void setDescr_grafica(String value) {
		super.put("descr_grafica", value);
	} 


    @Column(name="UNIDADE_ENS", length=20)
    @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	
	public void setUnidade_ens(String value) {
		super.put("unidade_ens", value);
	} 


    @Column(name="DT_PORTARIA", length=23)
	public Date getDt_portaria() {
		return super.getDate("dt_portaria");
	}
	
	public void setDt_portaria(Date value) {
		super.put("dt_portaria", value);
	} 


    @Column(name="TIPO_PORTARIA", length=40)
    @Size(max=40,message="deve ter no máximo {max} caracteres")
	public String getTipo_portaria() {
		return super.getString("tipo_portaria");
	}
	
	public void setTipo_portaria(String value) {
		super.put("tipo_portaria", value);
	} 


    @Column(name="UNIDADE_FIS", length=20)
    @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	
	public void setUnidade_fis(String value) {
		super.put("unidade_fis", value);
	} 


	/**
	 * Returns the Long id directly as the key. For a new row this is whatever getId_portaria holds
	 * before the database assigns the identity value.
	 */
	@Transient
	public Serializable getPK() {
	    return this.getId_portaria();
	}
	
}
