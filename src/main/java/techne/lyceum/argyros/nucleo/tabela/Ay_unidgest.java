/*
 * Maps the AY_UNIDGEST table as a JPA entity keyed by the pair UG and ORC_ANO, which Ay_unidgestId
 * mirrors. Each getter reads its value from the map inherited from Entidade under a lowercase key,
 * and each setter writes it back, so the annotations on the getters drive both the column mapping
 * and Bean Validation. getPK copies the two key properties into an Ay_unidgestId.
 */
package techne.lyceum.argyros.nucleo.tabela;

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

@Entity
@IdClass(Ay_unidgestId.class)
@Table(name = "AY_UNIDGEST")
public class Ay_unidgest extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return super.getString("ug");
	}
	
	public void setUg(String ug) {
		super.put("ug", ug);
	}
	
	/**
	 * UO_UO carries no NotNull and is nullable, so null passes; the six-character limit applies
	 * only once a value is set.
	 */
	@Column(name = "UO_UO", length = 6)
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUo_uo() {
		return super.getString("uo_uo");
	}
	
	public void setUo_uo(String uo_uo) {
		super.put("uo_uo", uo_uo);
	}
	
	@Column(name = "NOME", nullable = false, length = 60)
	@NotNull
	@Size(max = 60, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	
	public void setNome(String nome) {
		super.put("nome", nome);
	}
	
	/**
	 * Digits limits the value to four integer digits: 1234 passes, while 12345, which still fits
	 * in a Short, fails validation.
	 */
	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}
	
	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}
	
	@Column(name = "SIGLA", nullable = false, length = 25)
	@NotNull
	@Size(max = 25, message = "deve ter no máximo {max} caracteres")
	public String getSigla() {
		return super.getString("sigla");
	}
	
	public void setSigla(String sigla) {
		super.put("sigla", sigla);
	}
	
	/**
	 * DESATIV and FINANCEIRA each hold one character and cannot be null; nothing here limits which
	 * character is stored.
	 */
	@Column(name = "DESATIV", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDesativ() {
		return super.getString("desativ");
	}
	
	public void setDesativ(String desativ) {
		super.put("desativ", desativ);
	}
	
	@Column(name = "TORC_TIPOORC", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getTorc_tipoorc() {
		return super.getString("torc_tipoorc");
	}
	
	public void setTorc_tipoorc(String torc_tipoorc) {
		super.put("torc_tipoorc", torc_tipoorc);
	}
	
	@Column(name = "FINANCEIRA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getFinanceira() {
		return super.getString("financeira");
	}
	
	public void setFinanceira(String financeira) {
		super.put("financeira", financeira);
	}
	
	/**
	 * UG_UG and UG_ORC_ANO use the same length and precision as the key columns UG and ORC_ANO,
	 * but both are optional.
	 */
	@Column(name = "UG_UG", length = 6)
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg_ug() {
		return super.getString("ug_ug");
	}
	
	public void setUg_ug(String ug_ug) {
		super.put("ug_ug", ug_ug);
	}
	
	@Column(name = "UG_ORC_ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getUg_orc_ano() {
		return super.getShort("ug_orc_ano");
	}
	
	public void setUg_orc_ano(Short ug_orc_ano) {
		super.put("ug_orc_ano", ug_orc_ano);
	}
	
	/**
	 * A Byte reaches 127, but Digits caps the value at two integer digits, so 100 through 127 fail
	 * validation.
	 */
	@Column(name = "ULT_MES_CONSOL", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getUlt_mes_consol() {
		return super.getByte("ult_mes_consol");
	}
	
	public void setUlt_mes_consol(Byte ult_mes_consol) {
		super.put("ult_mes_consol", ult_mes_consol);
	}
	
	/**
	 * Returns a fresh key built from the current UG and ORC_ANO; if either is still null, the key
	 * carries that null.
	 */
	@Transient
	public Serializable getPK() {
		Ay_unidgestId pk =new Ay_unidgestId();
		pk.setUg(getUg());
		pk.setOrc_ano(getOrc_ano());
		return pk;
	}
}
