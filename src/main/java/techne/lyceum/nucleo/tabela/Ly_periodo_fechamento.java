/*
 * Maps one row of LY_PERIODO_FECHAMENTO, identified by the triple unidade, ano and mes. Its values
 * are held in the inherited Entidade store under lowercase keys. Ly_periodo_fechamentoId is
 * declared as the id class, so its property names and types must match the three @Id getters here,
 * and getPK copies the three key values into a new instance of it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
 * Entidade LY_PERIODO_FECHAMENTO.
 *
 */
@Entity
@IdClass(Ly_periodo_fechamentoId.class)
@Table(name = "LY_PERIODO_FECHAMENTO")
public class Ly_periodo_fechamento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(java.lang.String unidade) {
		super.put("unidade", unidade);
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public java.lang.Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(java.lang.Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Two digits bound only the size of the value: 12 passes and 100 fails, but 0 or 13 also pass,
	 * since no month range is checked here.
	 */
	@Id
	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public java.lang.Byte getMes() {
		return super.getByte("mes");
	}

	public void setMes(java.lang.Byte mes) {
		super.put("mes", mes);
	}

	/**
	 * The closing start date is required, so a row cannot be validated without it.
	 */
	@Column(name = "DATA_INI_FECHAMENTO", nullable = false, length = 23)
	@NotNull
	public java.util.Date getData_ini_fechamento() {
		return super.getDate("data_ini_fechamento");
	}

	public void setData_ini_fechamento(java.util.Date data_ini_fechamento) {
		super.put("data_ini_fechamento", data_ini_fechamento);
	}

	/**
	 * The insertion user and date are NOT NULL, while the update user and date below may stay
	 * null, so a row being created must have both insertion values set before it is validated.
	 */
	@Column(name = "USUARIO_INSERCAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getUsuario_insercao() {
		return super.getString("usuario_insercao");
	}

	public void setUsuario_insercao(java.lang.String usuario_insercao) {
		super.put("usuario_insercao", usuario_insercao);
	}

	@Column(name = "DATA_INSERCAO", nullable = false, length = 23)
	@NotNull
	public java.util.Date getData_insercao() {
		return super.getDate("data_insercao");
	}

	public void setData_insercao(java.util.Date data_insercao) {
		super.put("data_insercao", data_insercao);
	}

	@Column(name = "USUARIO_ATUALIZACAO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getUsuario_atualizacao() {
		return super.getString("usuario_atualizacao");
	}

	public void setUsuario_atualizacao(java.lang.String usuario_atualizacao) {
		super.put("usuario_atualizacao", usuario_atualizacao);
	}

	@Column(name = "DATA_ATUALIZACAO", length = 23)
	public java.util.Date getData_atualizacao() {
		return super.getDate("data_atualizacao");
	}

	public void setData_atualizacao(java.util.Date data_atualizacao) {
		super.put("data_atualizacao", data_atualizacao);
	}

	/**
	 * Builds a fresh key object on every call. Because Ly_periodo_fechamentoId compares all three
	 * fields in equals and hashCode, two calls on the same row give equal keys that also work as
	 * map keys.
	 */
	@Transient
	@Override
	public Serializable getPK() {
		Ly_periodo_fechamentoId pk = new Ly_periodo_fechamentoId();
		pk.setUnidade(getUnidade());
		pk.setAno(getAno());
		pk.setMes(getMes());
		return pk;
	}

}
