/*
 * Maps rows of table LY_GRUPO_SERV_PERIODO, keyed by SERVICO, GRUPO, ANO and PERIODO. The key
 * types are String, String, Short and Byte, and Ly_grupo_serv_periodoId must mirror them exactly
 * for the @IdClass mapping. The only non-key column is CUSTO_UNITARIO, which the setter normalises
 * to six decimal places before storing. Every value lives in the inherited Entidade store under a
 * lowercase key, and getPK copies the four key parts into a fresh id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(Ly_grupo_serv_periodoId.class)
@Table(name="LY_GRUPO_SERV_PERIODO")
public class Ly_grupo_serv_periodo extends Entidade implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	@Id
	@Column(name="GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Short fits every value @Digits permits here, up to 9999 for four integer digits.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		// Byte holds up to 127, which covers the two-digit limit of 99 that @Digits enforces.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="CUSTO_UNITARIO", precision=14, scale=6)
	@Digits(integer=14, fraction=6)
	public BigDecimal getCusto_unitario() {
		return super.getBigDecimal("custo_unitario");
	}

	public void setCusto_unitario(BigDecimal custo_unitario) {
		// Non-null amounts are rescaled to 6 decimals with HALF_UP, so 1.2345675 is stored as
		// 1.234568 and 2.5 as 2.500000. Null is stored as null, because calling setScale on it
		// would throw.
		super.put("custo_unitario", custo_unitario == null? null : custo_unitario.setScale(6, RoundingMode.HALF_UP));
	}

	@Transient
	public Serializable getPK() {
		// Builds a new Ly_grupo_serv_periodoId per call from the current key values. Equal keys
		// compare equal through the id's value-based equals.
		Ly_grupo_serv_periodoId pk = new Ly_grupo_serv_periodoId();
        pk.setServico(this.getServico());
        pk.setGrupo(this.getGrupo());
        pk.setAno(this.getAno());
        pk.setPeriodo(this.getPeriodo());

        return pk;
	}

} // FINAL da classe
