/*
 * Entity for LY_DOCENTE_DISPON_PARAM that keeps its values in the Entidade base under lowercase
 * keys, mapped through annotated getters. Its key has four parts, ANO, PERIODO, UNIDADE_ENS and
 * CODATIV_DOCEN, described by Ly_docente_dispon_paramId. Every non-key column is also required:
 * DT_INICIO, DT_FIM, MENSAGEM_INICIAL, MENSAGEM_ACEITE and E_ONLINE. getPK copies the key parts
 * into a new id object.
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
@IdClass(Ly_docente_dispon_paramId.class)
@Table(name="LY_DOCENTE_DISPON_PARAM")
public class Ly_docente_dispon_param extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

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

	@Column(name= "DT_INICIO", nullable=false, length=23)
	@NotNull
	public Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}

	@Column(name= "DT_FIM", nullable=false, length=23)
	@NotNull
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	@Column(name= "MENSAGEM_INICIAL", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getMensagem_inicial() {
		return super.getString("mensagem_inicial");
	}

	public void setMensagem_inicial(String mensagem_inicial) {
		super.put("mensagem_inicial", mensagem_inicial);
	}

	@Column(name= "MENSAGEM_ACEITE", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getMensagem_aceite() {
		return super.getString("mensagem_aceite");
	}

	public void setMensagem_aceite(String mensagem_aceite) {
		super.put("mensagem_aceite", mensagem_aceite);
	}

	@Id
	@Column(name= "CODATIV_DOCEN", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		return super.getShort("codativ_docen");
	}

	public void setCodativ_docen(Short codativ_docen) {
		super.put("codativ_docen", codativ_docen);
	}

	@Column(name= "E_ONLINE", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getE_online() {
		return super.getString("e_online");
	}

	public void setE_online(String e_online) {
		super.put("e_online", e_online);
	}

	/**
	 * Fills the key in the order ano, periodo, unidade_ens, codativ_docen. Because the result is a
	 * new object, it does not follow later setter calls on this entity.
	 */
	@Transient
	public Serializable getPK() {
		Ly_docente_dispon_paramId id = new Ly_docente_dispon_paramId();
		id.setAno(getAno());
		id.setPeriodo(getPeriodo());
		id.setUnidade_ens(getUnidade_ens());
		id.setCodativ_docen(getCodativ_docen());
			return id;
	}

}
