/*
 * Maps one row of LY_PRE_ACORDO_CHEQUES, keyed by the five columns BANCO, AGENCIA, CONTA_BANCO,
 * SERIE and NUMERO, with values kept in the inherited Entidade store under lowercase column names.
 * The @Id getters must match the properties of Ly_pre_acordo_chequesId by name and type, because
 * JPA uses that class for lookups and identity comparison. PRE_ACORDO and PARCELA are required
 * plain columns here, not key parts, and carry the same names as the key columns of
 * LY_PRE_ACORDO_COBRANCA. getPK copies the five key values into a fresh id object on each call.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@IdClass(Ly_pre_acordo_chequesId.class)
@Table(name="LY_PRE_ACORDO_CHEQUES")
public class Ly_pre_acordo_cheques extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Three digits cap the bank code at 999, far below the Short limit of 32767, so 1000 fails
	 * validation.
	 */
	@Id
	@Column(name="BANCO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getBanco() {
		return super.getShort("banco");
	}
	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

	@Id
	@Column(name="AGENCIA", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}
	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	@Id
	@Column(name="CONTA_BANCO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}
	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Id
	@Column(name="SERIE", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getSerie() {
		return super.getString("serie");
	}
	public void setSerie(String serie) {
		super.put("serie", serie);
	}

	@Id
	@Column(name="NUMERO", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getNumero() {
		return super.getString("numero");
	}
	public void setNumero(String numero) {
		super.put("numero", numero);
	}

	/**
	 * Required but outside the key, so changing it on a managed row updates the column and not the
	 * row's identity.
	 */
	@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPre_acordo() {
		return super.getLong("pre_acordo");
	}
	public void setPre_acordo(Long pre_acordo) {
		super.put("pre_acordo", pre_acordo);
	}

	@Column(name="PARCELA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getParcela() {
		return super.getLong("parcela");
	}
	public void setParcela(Long parcela) {
		super.put("parcela", parcela);
	}

	@Column(name="RESP", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}
	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Column(name="VALOR", nullable=false, precision=10, scale=2)
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}
	public void setValor(BigDecimal valor) {
		super.put("valor", valor==null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="DT_RECEB", nullable=false, length=23)
	@NotNull
	public Date getDt_receb() {
		return super.getDate("dt_receb");
	}
	public void setDt_receb(Date dt_receb) {
		super.put("dt_receb", dt_receb);
	}

	@Column(name="DT_PREV_DEP", nullable=false, length=23)
	@NotNull
	public Date getDt_prev_dep() {
		return super.getDate("dt_prev_dep");
	}
	public void setDt_prev_dep(Date dt_prev_dep) {
		super.put("dt_prev_dep", dt_prev_dep);
	}

	@Column(name="TITULAR", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getTitular() {
		return super.getString("titular");
	}
	public void setTitular(String titular) {
		super.put("titular", titular);
	}

	@Column(name="CPF_TITULAR", length=14)
	@Size(max=14, message="deve ter no máximo {max} caracteres")
	public String getCpf_titular() {
		return super.getString("cpf_titular");
	}
	public void setCpf_titular(String cpf_titular) {
		super.put("cpf_titular", cpf_titular);
	}

	@Column(name="CGC_TITULAR", length=19)
	@Size(max=19, message="deve ter no máximo {max} caracteres")
	public String getCgc_titular() {
		return super.getString("cgc_titular");
	}
	public void setCgc_titular(String cgc_titular) {
		super.put("cgc_titular", cgc_titular);
	}

	@Column(name="CMC7", length=34)
	@Size(max=34, message="deve ter no máximo {max} caracteres")
	public String getCmc7() {
		return super.getString("cmc7");
	}
	public void setCmc7(String cmc7) {
		super.put("cmc7", cmc7);
	}

	@Column(name="CAMARA", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getCamara() {
		return super.getShort("camara");
	}
	public void setCamara(Short camara) {
		super.put("camara", camara);
	}

	@Column(name="C1", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getC1() {
		return super.getString("c1");
	}
	public void setC1(String c1) {
		super.put("c1", c1);
	}

	@Column(name="C2", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getC2() {
		return super.getString("c2");
	}
	public void setC2(String c2) {
		super.put("c2", c2);
	}

	@Column(name="C3", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getC3() {
		return super.getString("c3");
	}
	public void setC3(String c3) {
		super.put("c3", c3);
	}

	/**
	 * Builds a new Ly_pre_acordo_chequesId from the current key values each time, so later setter
	 * calls show up only on the next call. Two results built from equal values compare equal
	 * through the id class's equals.
	 */
	@Transient
	public Serializable getPK() {
		Ly_pre_acordo_chequesId pk = new Ly_pre_acordo_chequesId();
		pk.setBanco(getBanco());
		pk.setAgencia(getAgencia());
		pk.setConta_banco(getConta_banco());
		pk.setSerie(getSerie());
		pk.setNumero(getNumero());

		return pk;
	}

}
