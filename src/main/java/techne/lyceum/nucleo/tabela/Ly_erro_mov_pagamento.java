/*
 * Maps a row of LY_ERRO_MOV_PAGAMENTO identified by the erro_mov and lanc_cred pair, with a
 * required usuario and dt_insercao and an optional dt_estorno. Values are kept in the inherited
 * Entidade store under lowercase keys, and JPA reaches them through the annotated getters. getPK
 * copies the two key parts into a new Ly_erro_mov_pagamentoId.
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
@IdClass(Ly_erro_mov_pagamentoId.class)
@Table(name = "LY_ERRO_MOV_PAGAMENTO")
public class Ly_erro_mov_pagamento extends Entidade implements Serializable {

	private final static long serialVersionUID = 1L;

	@Id
	@Column(name = "ERRO_MOV", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getErro_mov() {
		return super.getLong("erro_mov");
	}

	public void setErro_mov(Long erro_mov) {
		super.put("erro_mov", erro_mov);
	}

	@Id
	@Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_cred() {
		return super.getLong("lanc_cred");
	}

	public void setLanc_cred(Long lanc_cred) {
		super.put("lanc_cred", lanc_cred);
	}

	@Column(name = "USUARIO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	@Column(name = "DT_INSERCAO", nullable = false, length = 23)
	@NotNull
	public Date getDt_insercao() {
		return super.getDate("dt_insercao");
	}

	public void setDt_insercao(Date dt_insercao) {
		super.put("dt_insercao", dt_insercao);
	}

	/**
	 * dt_estorno is the only date that may be null; it carries no validation constraint.
	 */
	@Column(name = "DT_ESTORNO", length = 23)
	public Date getDt_estorno() {
		return super.getDate("dt_estorno");
	}

	public void setDt_estorno(Date dt_estorno) {
		super.put("dt_estorno", dt_estorno);
	}

	/**
	 * Builds a fresh key on each call, so the key reflects the values of the key setters at the
	 * moment of the call.
	 */
	@Transient
	public Serializable getPK() {
		Ly_erro_mov_pagamentoId pk = new Ly_erro_mov_pagamentoId();
		pk.setErro_mov(getErro_mov());
		pk.setLanc_cred(getLanc_cred());
		return pk;
	}

}
