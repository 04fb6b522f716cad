/*
 * Maps one row of LY_DESCONTO_PLANO_PGTO, whose key is made of curso and chave through the
 * Ly_desconto_plano_pgtoId IdClass. The desconto amount is stored at six decimals alongside its
 * desc_perc_valor text. Most other fields, such as unidade_fisica, turno, curriculo, num_parcelas,
 * mes_ini, concurso and desconto_matr, are optional. Values are kept in the inherited Entidade
 * store under lowercase keys, and getPK copies the two key values into a new id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_desconto_plano_pgtoId.class)
@Table(name = "LY_DESCONTO_PLANO_PGTO")
public class Ly_desconto_plano_pgto extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_desconto_plano_pgto() {
		super();
	}

	/**
	 * curso is one part of the key and must match the curso property of Ly_desconto_plano_pgtoId.
	 */
	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * No nullable attribute is given, so the JPA default applies and the column accepts null. Only
	 * the 20-character limit is checked.
	 */
	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name = "DESC_PERC_VALOR", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDesc_perc_valor() {
		return super.getString("desc_perc_valor");
	}

	public void setDesc_perc_valor(String desc_perc_valor) {
		super.put("desc_perc_valor", desc_perc_valor);
	}

	@Column(name = "DESCONTO", nullable = false, precision = 14, scale = 6)
	@NotNull
	@Digits(integer = 14, fraction = 6)
	public BigDecimal getDesconto() {
		return super.getBigDecimal("desconto");
	}

	public void setDesconto(BigDecimal desconto) {
		// Rounds to six decimals with HALF_UP, so 12.3456785 is stored as 12.345679 and the
		// fraction part of @Digits holds. Null is stored unchanged.
		super.put("desconto", desconto == null ? null : desconto.setScale(6,
				RoundingMode.HALF_UP));
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name = "NUM_PARCELAS", nullable = true, precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_parcelas() {
		return super.getShort("num_parcelas");
	}

	public void setNum_parcelas(Short num_parcelas) {
		super.put("num_parcelas", num_parcelas);
	}

	@Column(name = "MES_INI", nullable = true, precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getMes_ini() {
		return super.getByte("mes_ini");
	}

	public void setMes_ini(Byte mes_ini) {
		super.put("mes_ini", mes_ini);
	}

	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	/**
	 * desconto_matr holds at most one character and may be null.
	 */
	@Column(name = "DESCONTO_MATR", length = 1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDesconto_matr() {
		return super.getString("desconto_matr");
	}

	public void setDesconto_matr(String desconto_matr) {
		super.put("desconto_matr", desconto_matr);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a fresh id from the current curso and chave. Before the key is assigned, the id's
		// chave is null.
		Ly_desconto_plano_pgtoId pk = new Ly_desconto_plano_pgtoId();
		pk.setCurso(getCurso());
		pk.setChave(getChave());
		return pk;
	}
}
