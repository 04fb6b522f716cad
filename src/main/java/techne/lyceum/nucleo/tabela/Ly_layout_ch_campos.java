/*
 * Maps a row of LY_LAYOUT_CH_CAMPOS as a JPA entity backed by the Entidade key-value store, with
 * each accessor pair reading and writing the value under its lower-case column name. Its composite
 * key is the three @Id columns LAYOUT_CHEQUE, REGISTRO and CAMPO, mirrored by
 * Ly_layout_ch_camposId. getPK copies those three values into a fresh id.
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

@Entity @IdClass(Ly_layout_ch_camposId.class)
@Table(name="LY_LAYOUT_CH_CAMPOS")
public class Ly_layout_ch_campos extends Entidade implements Serializable{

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
	@Id
	@Column(name="CAMPO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCampo() {
		return super.getString("campo");
	}
	public void setCampo(String campo) {
		super.put("campo", campo);
	}
	@Column(name="SEQ", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getSeq() {
		return super.getShort("seq");
	}
	public void setSeq(Short seq) {
		super.put("seq", seq);
	}
	/**
	 * Every non-key column in this entity is non-null. POSICAO_INICIAL and TAMANHO are Short with
	 * at most three integer digits, so values up to 999 validate and 1000 does not.
	 */
	@Column(name="POSICAO_INICIAL", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getPosicao_inicial() {
		return super.getShort("posicao_inicial");
	}
	public void setPosicao_inicial(Short posicao_inicial) {
		super.put("posicao_inicial", posicao_inicial);
	}
	@Column(name="TAMANHO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getTamanho() {
		return super.getShort("tamanho");
	}
	public void setTamanho(Short tamanho) {
		super.put("tamanho", tamanho);
	}
	@Column(name="EDICAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEdicao() {
		return super.getString("edicao");
	}
	public void setEdicao(String edicao) {
		super.put("edicao", edicao);
	}
	@Column(name="VALOR_CONSTANTE", nullable=false, length=255)
	@NotNull
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getValor_constante() {
		return super.getString("valor_constante");
	}
	public void setValor_constante(String valor_constante) {
		super.put("valor_constante", valor_constante);
	}
	@Transient
	public Serializable getPK() {
		Ly_layout_ch_camposId pk = new Ly_layout_ch_camposId();
		pk.setLayout_cheque(getLayout_cheque());
		pk.setRegistro(getRegistro());
		pk.setCampo(getCampo());
		return pk;
	}
}
