/*
 * Maps one row of LY_LAYOUT_CAMPOS_RPS as a JPA entity whose column values live in the key-value
 * store inherited from Entidade, not in Java fields. Each getter reads the value stored under the
 * lower-case column name, and each setter writes it under that same name. Seven columns carry @Id
 * and together form the composite key, which @IdClass ties to Ly_layout_campos_rpsId. Bean
 * Validation annotations on the getters bound string lengths and numeric digit counts, and getPK
 * assembles the key from the values currently stored.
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

@Entity @IdClass(Ly_layout_campos_rpsId.class)
@Table(name="LY_LAYOUT_CAMPOS_RPS")
public class Ly_layout_campos_rps extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="LAYOUT", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getLayout() {
		return super.getString("layout");
	}
	public void setLayout(String layout) {
		super.put("layout", layout);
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
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	@Id
	@Column(name="TIPO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo", tipo);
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
	@Id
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
	 * Unlike the key columns, POSICAO_INICIAL and TAMANHO are nullable and held as Long with up to
	 * ten integer digits.
	 */
	@Column(name="POSICAO_INICIAL", precision=10, scale=0)
	@Digits(integer=10,fraction=0)
	public Long getPosicao_inicial() {
		return super.getLong("posicao_inicial");
	}
	public void setPosicao_inicial(Long posicao_inicial) {
		super.put("posicao_inicial", posicao_inicial);
	}
	@Column(name="TAMANHO", precision=10, scale=0)
	@Digits(integer=10,fraction=0)
	public Long getTamanho() {
		return super.getLong("tamanho");
	}
	public void setTamanho(Long tamanho) {
		super.put("tamanho", tamanho);
	}
	@Column(name="EDICAO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEdicao() {
		return super.getString("edicao");
	}
	public void setEdicao(String edicao) {
		super.put("edicao", edicao);
	}
	/**
	 * VALOR_CONSTANTE is not part of the key but is declared non-null, so it must be set before
	 * validation passes even though it does not identify the row.
	 */
	@Column(name="VALOR_CONSTANTE", nullable=false, length=255)
	@NotNull
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getValor_constante() {
		return super.getString("valor_constante");
	}
	public void setValor_constante(String valor_constante) {
		super.put("valor_constante", valor_constante);
	}
	/**
	 * NIVEL is declared after the non-key columns but is the seventh key column; getPK includes
	 * it, so its position among the accessors does not affect the key.
	 */
	@Id
	@Column(name="NIVEL", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getNivel() {
		return super.getShort("nivel");
	}
	public void setNivel(Short nivel) {
		super.put("nivel", nivel);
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
	@Column(name="ATRIBUTO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getAtributo() {
		return super.getString("atributo");
	}
	public void setAtributo(String atributo) {
		super.put("atributo", atributo);
	}
	@Column(name="VALOR_ATRIBUTO", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getValor_atributo() {
		return super.getString("valor_atributo");
	}
	public void setValor_atributo(String valor_atributo) {
		super.put("valor_atributo", valor_atributo);
	}
	@Column(name="OBRIGATORIO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getObrigatorio() {
		return super.getString("obrigatorio");
	}
	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}
	@Transient
	public Serializable getPK() {
		Ly_layout_campos_rpsId pk = new Ly_layout_campos_rpsId();
		pk.setLayout(getLayout());
		pk.setRegistro(getRegistro());
		pk.setOrdem(getOrdem());
		pk.setTipo(getTipo());
		pk.setCampo(getCampo());
		pk.setSeq(getSeq());
		pk.setNivel(getNivel());
		return pk;
	}
}
