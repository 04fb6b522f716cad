/*
 * Maps a row of LY_LAYOUT_CH_REGISTROS as a JPA entity whose values sit in the Entidade key-value
 * store under their lower-case column names. LAYOUT_CHEQUE and REGISTRO are the only @Id columns
 * and form the key described by Ly_layout_ch_registrosId. The remaining four columns are all
 * required but do not identify the row, and getPK copies the two key values into a fresh id
 * object.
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

@Entity @IdClass(Ly_layout_ch_registrosId.class)
@Table(name="LY_LAYOUT_CH_REGISTROS")
public class Ly_layout_ch_registros extends Entidade implements Serializable{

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
	@Id
	@Column(name="REGISTRO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getRegistro() {
		return super.getString("registro");
	}
	public void setRegistro(String registro) {
		super.put("registro", registro);
	}
	/**
	 * ORDEM and TIPO are key columns in LY_LAYOUT_CAMPOS_RPS but plain required columns here, so
	 * two rows that differ only in these values have the same key.
	 */
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	@Column(name="TIPO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}
	@Column(name="TRANSACAO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getTransacao() {
		return super.getString("transacao");
	}
	public void setTransacao(String transacao) {
		super.put("transacao", transacao);
	}
	@Column(name="ATIVADO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAtivado() {
		return super.getString("ativado");
	}
	public void setAtivado(String ativado) {
		super.put("ativado", ativado);
	}
	@Transient
	public Serializable getPK() {
		Ly_layout_ch_registrosId pk = new Ly_layout_ch_registrosId();
		pk.setLayout_cheque(getLayout_cheque());
		pk.setRegistro(getRegistro());
		return pk;
	}
}
