/*
 * Entity for LY_DOCENTE_DISPON_IMG that keeps its values in the Entidade base under lowercase
 * keys, with JPA reading the annotated getters. NUM_FUNC, ANO, PERIODO and UNIDADE_ENS form the
 * four-part key described by Ly_docente_dispon_imgId. Each row also carries a required DATA_ACEITE
 * date, a required IMAGEM text and an optional CODIGO_HASH.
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

@Entity
@IdClass(Ly_docente_dispon_imgId.class)
@Table(name="LY_DOCENTE_DISPON_IMG")
public class Ly_docente_dispon_img extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name= "NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Id
	@Column(name= "ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name= "PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Id
	@Column(name= "UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}

	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	@Column(name= "DATA_ACEITE", nullable=false, length=23)
	@NotNull
	public Date getData_aceite() {
		return super.getDate("data_aceite");
	}

	public void setData_aceite(Date data_aceite) {
		super.put("data_aceite", data_aceite);
	}

	@Column(name= "IMAGEM", nullable=false, length=2147483647)
	@NotNull
	@Size(max=2147483647, message="deve ter no máximo {max} caracteres")
	public String getImagem() {
		return super.getString("imagem");
	}
	
	public void setImagem(String imagem) {
		super.put("imagem", imagem);
	}

	/**
	 * Optional; at most 32 characters when present.
	 */
	@Column(name= "CODIGO_HASH", nullable=true, length=32)
	@Size(max=32, message="deve ter no máximo {max} caracteres")
	public String getCodigo_hash() {
		return super.getString("codigo_hash");
	}

	public void setCodigo_hash(String codigo_hash) {
		super.put("codigo_hash", codigo_hash);
	}

	@Transient
	public Serializable getPK() {
		Ly_docente_dispon_imgId id = new Ly_docente_dispon_imgId();
		id.setNum_func(getNum_func());
		id.setAno(getAno());
		id.setPeriodo(getPeriodo());
		id.setUnidade_ens(getUnidade_ens());
			return id;
	}

}
