/*
 * Maps a row of LY_LAYOUT_CHEQUE, one record per LAYOUT_CHEQUE code, as a JPA entity whose values
 * live in the Entidade key-value store under lower-case column names. It has a single @Id column
 * and no id class, so getPK returns the stored code string itself as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_LAYOUT_CHEQUE")
public class Ly_layout_cheque extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="LAYOUT_CHEQUE", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLayout_cheque() {
		return super.getString("layout_cheque");
	}
	public void setLayout_cheque(String layout_cheque) {
		super.put("layout_cheque", layout_cheque);
	}
	@Column(name="DESCRICAO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	/**
	 * CASAS_DECIMAIS allows at most three integer digits and no fraction, so 2 or 999 validate and
	 * 1000 does not.
	 */
	@Column(name="CASAS_DECIMAIS", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getCasas_decimais() {
		return super.getShort("casas_decimais");
	}
	public void setCasas_decimais(Short casas_decimais) {
		super.put("casas_decimais", casas_decimais);
	}
	@Column(name="FORMATO_DATA", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getFormato_data() {
		return super.getString("formato_data");
	}
	public void setFormato_data(String formato_data) {
		super.put("formato_data", formato_data);
	}
	/**
	 * SEQ_ARQUIVO allows up to ten integer digits, which reach 9,999,999,999, beyond the int
	 * maximum of 2,147,483,647, so a Long is needed to hold every allowed value.
	 */
	@Column(name="SEQ_ARQUIVO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getSeq_arquivo() {
		return super.getLong("seq_arquivo");
	}
	public void setSeq_arquivo(Long seq_arquivo) {
		super.put("seq_arquivo", seq_arquivo);
	}
	@Transient
	public Serializable getPK() {
		return getLayout_cheque();
	}
}
