/*
 * Maps rows of AY_ESBOCO, each with a database-generated ESBOCO_ID, an ORC_ANO, a text UG of up to
 * six characters, a TIPODOC code, two required dates, an ESTORNO flag and optional DESCR, NUMPROC,
 * USUARIO and NUM_LYCEUM values. Values are kept in the inherited Entidade store under lowercase
 * keys and read by JPA through the getters. The ESBOCO_ID produced here has the same column name
 * and type as the first key part of Ay_complesboco, though no association is mapped.
 */
package techne.lyceum.argyros.nucleo.tabela;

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

@Entity
@Table(name = "AY_ESBOCO")
public class Ay_esboco extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id(){
		return super.getInteger("esboco_id");
	}
	public void setEsboco_id(Integer esboco_id){
		super.put("esboco_id", esboco_id);
	}
	
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano(){
		return super.getShort("orc_ano");
	}
	public void setOrc_ano(Short orc_ano){
		super.put("orc_ano", orc_ano);
	}
	
	/**
	 * Here UG is text of up to six characters, stored under the key "ug" and validated only for
	 * null and length.
	 */
	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg(){
		return super.getString("ug");
	}
	public void setUg(String ug){
		super.put("ug", ug);
	}
	
	@Column(name = "TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc(){
		return super.getString("tipodoc");
	}
	public void setTipodoc(String tipodoc){
		super.put("tipodoc", tipodoc);
	}
	
	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData(){
		return super.getDate("data");
	}
	public void setData(Date data){
		super.put("data", data);
	}
	
	@Column(name = "DATACONTAB", nullable = false, length = 23)
	@NotNull
	public Date getDatacontab(){
		return super.getDate("datacontab");
	}
	public void setDatacontab(Date datacontab){
		super.put("datacontab", datacontab);
	}

	@Column(name = "ESTORNO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEstorno(){
		return super.getString("estorno");
	}
	public void setEstorno(String estorno){
		super.put("estorno", estorno);
	}

	@Column(name = "DESCR", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescr(){
		return super.getString("descr");
	}
	public void setDescr(String descr){
		super.put("descr", descr);
	}

	@Column(name = "NUMPROC", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getNumproc(){
		return super.getString("numproc");
	}
	public void setNumproc(String numproc){
		super.put("numproc", numproc);
	}

	@Column(name = "USUARIO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getUsuario(){
		return super.getString("usuario");
	}
	public void setUsuario(String usuario){
		super.put("usuario", usuario);
	}
	
	/**
	 * NUM_LYCEUM is optional, so null passes validation, and a value must have at most ten digits.
	 */
	@Column(name = "NUM_LYCEUM", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_lyceum(){
		return super.getLong("num_lyceum");
	}
	public void setNum_lyceum(Long num_lyceum){
		super.put("num_lyceum", num_lyceum);
	}
	
	@Transient
	public Serializable getPK(){
		// Returns the generated ESBOCO_ID as the key, so it is null for a new entity until one is
		// set or assigned.
		return getEsboco_id();
	}

	
}
