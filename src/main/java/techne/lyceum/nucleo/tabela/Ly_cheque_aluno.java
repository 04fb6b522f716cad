/*
 * Maps LY_CHEQUE_ALUNO, one cheque record per row, with values kept in the inherited Entidade
 * store. Six columns form the composite key matched by Ly_cheque_alunoId: BANCO, AGENCIA,
 * CONTA_BANCO, SERIE, NUMERO and ALUNO. Two required money amounts carry two decimal places. The
 * money setters normalize scale before storing, and getPK copies the six key values into a new key
 * object.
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

/**
 * Cadastro de cheques dos alunos
**/

@Entity
@IdClass(Ly_cheque_alunoId.class)
@Table(name = "LY_CHEQUE_ALUNO")
public class Ly_cheque_aluno extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
    public Short getBanco() { return super.getShort("banco"); }

    public void setBanco(Short banco) { super.put("banco", banco); }

	@Id
	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() { return super.getString("agencia"); }

    public void setAgencia(String agencia) { super.put("agencia", agencia); }

	@Id
	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() { return super.getString("conta_banco"); }

    public void setConta_banco(String conta_banco) { super.put("conta_banco", conta_banco); }

	@Id
	@Column(name = "SERIE", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getSerie() { return super.getString("serie"); }

    public void setSerie(String serie) { super.put("serie", serie); }

	@Id
	@Column(name = "NUMERO", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getNumero() { return super.getString("numero"); }

    public void setNumero(String numero) { super.put("numero", numero); }

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() { return super.getString("aluno"); }

    public void setAluno(String aluno) { super.put("aluno", aluno); }

	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
    public BigDecimal getValor() { return super.getBigDecimal("valor"); }

    public void setValor(BigDecimal valor) { super.put("valor", ((valor == null) ? null : valor.setScale(2, RoundingMode.HALF_UP))); }

	@Column(name = "VALOR_DESCONTO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
    public BigDecimal getValor_desconto() { return super.getBigDecimal("valor_desconto"); }

    /**
     * Same rounding as setValor, so both amounts are stored with exactly two decimals.
     */
    public void setValor_desconto(BigDecimal valor_desconto) { super.put("valor_desconto", ((valor_desconto == null) ? null : valor_desconto.setScale(2, RoundingMode.HALF_UP))); }

	/**
	 * Builds a new key from the current six values on each call; the setters run in the same order
	 * as the key class's constructor arguments.
	 */
	@Transient
	public Serializable getPK() {
		Ly_cheque_alunoId pk = new Ly_cheque_alunoId();
		pk.setBanco(getBanco());
		pk.setAgencia(getAgencia());
		pk.setConta_banco(getConta_banco());
		pk.setSerie(getSerie());
		pk.setNumero(getNumero());
		pk.setAluno(getAluno());
		return pk;
	}

}
