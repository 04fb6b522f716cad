/*
 * Maps each row of LY_PROCESSO_INTEGRACAO to an entity that keeps no Java fields of its own. Every
 * setter hands its value to the inherited Entidade store with super.put, under a lowercase key
 * equal to the column name. The matching getter reads it back under the same key through
 * getString, getDate, getLong or get. The JPA annotations sit on the getters, so the provider
 * reaches the columns through these property methods. getPK exposes the generated identity as the
 * entity key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_PROCESSO_INTEGRACAO")
public class Ly_processo_integracao extends Entidade implements java.io.Serializable {

	private static final long	serialVersionUID	= 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_PROCESSO", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId_processo() {
		return super.getLong("id_processo");
	}

	public void setId_processo(Long id_processo) {
		// The key string here must match the one in the getter exactly; with a different spelling
		// the value would be stored where getId_processo never looks.
		super.put("id_processo", id_processo);
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

	@Column(name = "DATA_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getData_inicio() {
		return super.getDate("data_inicio");
	}

	public void setData_inicio(Date data_inicio) {
		super.put("data_inicio", data_inicio);
	}

	@Column(name = "DATA_TERMINO", length = 23)
	public Date getData_termino() {
		return super.getDate("data_termino");
	}

	public void setData_termino(Date data_termino) {
		super.put("data_termino", data_termino);
	}

	@Column(name = "SUCESSO", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getSucesso() {
		return super.getString("sucesso");
	}

	public void setSucesso(String sucesso) {
		super.put("sucesso", sucesso);
	}

	@Column(name = "MSG_ERRO", length = 7000)
	@Size(max = 7000, message="deve ter no máximo {max} caracteres")
	public String getMsg_erro() {
		return super.getString("msg_erro");
	}

	public void setMsg_erro(String msg_erro) {
		super.put("msg_erro", msg_erro);
	}

	@Column(name = "ARQUIVO_SAIDA")
	public byte[] getArquivo_saida() {
		return (byte[]) super.get("arquivo_saida");
	}

	public void setArquivo_saida(byte[] arquivo_saida) {
		super.put("arquivo_saida", arquivo_saida);
	}

	/**
	 * CHAVE_01 to CHAVE_05 and INFO_01 to INFO_10 all follow one pattern: optional text of up to
	 * 2000 characters, each held under its own numbered key.
	 */
	@Column(name = "CHAVE_01", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getChave_01() {
		return super.getString("chave_01");
	}

	public void setChave_01(String chave_01) {
		super.put("chave_01", chave_01);
	}

	@Column(name = "CHAVE_02", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getChave_02() {
		return super.getString("chave_02");
	}

	public void setChave_02(String chave_02) {
		super.put("chave_02", chave_02);
	}

	@Column(name = "CHAVE_03", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getChave_03() {
		return super.getString("chave_03");
	}

	public void setChave_03(String chave_03) {
		super.put("chave_03", chave_03);
	}

	@Column(name = "CHAVE_04", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getChave_04() {
		return super.getString("chave_04");
	}

	public void setChave_04(String chave_04) {
		super.put("chave_04", chave_04);
	}

	@Column(name = "CHAVE_05", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getChave_05() {
		return super.getString("chave_05");
	}

	public void setChave_05(String chave_05) {
		super.put("chave_05", chave_05);
	}

	@Column(name = "INFO_01", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_01() {
		return super.getString("info_01");
	}

	public void setInfo_01(String info_01) {
		super.put("info_01", info_01);
	}

	@Column(name = "INFO_02", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_02() {
		return super.getString("info_02");
	}

	public void setInfo_02(String info_02) {
		super.put("info_02", info_02);
	}

	@Column(name = "INFO_03", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_03() {
		return super.getString("info_03");
	}

	public void setInfo_03(String info_03) {
		super.put("info_03", info_03);
	}

	@Column(name = "INFO_04", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_04() {
		return super.getString("info_04");
	}

	public void setInfo_04(String info_04) {
		super.put("info_04", info_04);
	}

	@Column(name = "INFO_05", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_05() {
		return super.getString("info_05");
	}

	public void setInfo_05(String info_05) {
		super.put("info_05", info_05);
	}

	@Column(name = "INFO_06", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_06() {
		return super.getString("info_06");
	}

	public void setInfo_06(String info_06) {
		super.put("info_06", info_06);
	}

	@Column(name = "INFO_07", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_07() {
		return super.getString("info_07");
	}

	public void setInfo_07(String info_07) {
		super.put("info_07", info_07);
	}

	@Column(name = "INFO_08", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_08() {
		return super.getString("info_08");
	}

	public void setInfo_08(String info_08) {
		super.put("info_08", info_08);
	}

	@Column(name = "INFO_09", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_09() {
		return super.getString("info_09");
	}

	public void setInfo_09(String info_09) {
		super.put("info_09", info_09);
	}

	@Column(name = "INFO_10", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getInfo_10() {
		return super.getString("info_10");
	}

	public void setInfo_10(String info_10) {
		super.put("info_10", info_10);
	}

	@Transient
	public Serializable getPK() {
		return this.getId_processo();
	}

}
