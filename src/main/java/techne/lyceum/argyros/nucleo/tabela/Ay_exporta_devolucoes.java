/*
 * Maps AY_EXPORTA_DEVOLUCOES as a JPA entity with one row per document string of up to 40
 * characters. A row carries the DATA_REGISTRO_DEVOL and DATA_PREV_DEVOL dates, VALOR, TIPO_PAG,
 * CPFOUCNPJ_RESP and UNIDADE, plus optional account columns. It also has tracking columns:
 * DATA_INCLUSAO, DATA_INTEGRACAO, DATA_ULTIMO_ERRO and the ERRO_INTEGRACAO text. Every value is
 * stored under a lowercase key in the inherited Entidade store. Only setValor changes its input
 * before storing it.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@Table(name = "AY_EXPORTA_DEVOLUCOES")
public class Ay_exporta_devolucoes extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The document string is also what getPK returns, so it alone identifies a row.
	 */
	@Id
	@Column(name = "DOCUMENTO", nullable = false, length = 40)
	@NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}

	public void setDocumento(String documento) {
		super.put("documento", documento);
	}

	@Column(name = "DATA_REGISTRO_DEVOL", nullable = false, length = 23)
	@NotNull
	public Date getData_registro_devol() {
		return super.getDate("data_registro_devol");
	}

	public void setData_registro_devol(Date data_registro_devol) {
		super.put("data_registro_devol", data_registro_devol);
	}

	@Column(name = "DATA_PREV_DEVOL", nullable = false, length = 23)
	@NotNull
	public Date getData_prev_devol() {
		return super.getDate("data_prev_devol");
	}

	public void setData_prev_devol(Date data_prev_devol) {
		super.put("data_prev_devol", data_prev_devol);
	}

	@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to two decimals half-up before storing: 10.005 becomes 10.01, 10.004 becomes
		// 10.00 and 7 becomes 7.00. Null is stored as null and is left for @NotNull to reject.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "TIPO_PAG", nullable = false, length = 40)
	@NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_pag() {
		return super.getString("tipo_pag");
	}

	public void setTipo_pag(String tipo_pag) {
		super.put("tipo_pag", tipo_pag);
	}

	@Column(name = "CPFOUCNPJ_RESP", nullable = false, length = 19)
	@NotNull
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCpfoucnpj_resp() {
		return super.getString("cpfoucnpj_resp");
	}

	public void setCpfoucnpj_resp(String cpfoucnpj_resp) {
		super.put("cpfoucnpj_resp", cpfoucnpj_resp);
	}

	@Column(name = "CENTRO_DE_CUSTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() {
		return super.getString("centro_de_custo");
	}

	public void setCentro_de_custo(String centro_de_custo) {
		super.put("centro_de_custo", centro_de_custo);
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	@Column(name = "CNPJ_UNIDADE", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCnpj_unidade() {
		return super.getString("cnpj_unidade");
	}

	public void setCnpj_unidade(String cnpj_unidade) {
		super.put("cnpj_unidade", cnpj_unidade);
	}

	@Column(name = "BANCO", length = 3)
    @Size(max = 3, message = "deve ter no máximo {max} caracteres")
	public String getBanco() {
		return super.getString("banco");
	}

	public void setBanco(String banco) {
		super.put("banco", banco);
	}

	@Column(name = "AGENCIA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	@Column(name = "TIPO_CONTA", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_conta() {
		return super.getString("tipo_conta");
	}

	public void setTipo_conta(String tipo_conta) {
		super.put("tipo_conta", tipo_conta);
	}

	@Column(name = "CONTA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta() {
		return super.getString("conta");
	}

	public void setConta(String conta) {
		super.put("conta", conta);
	}

	@Column(name = "NOME_TITULAR", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_titular() {
		return super.getString("nome_titular");
	}

	public void setNome_titular(String nome_titular) {
		super.put("nome_titular", nome_titular);
	}

	@Column(name = "CPF_TITULAR", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf_titular() {
		return super.getString("cpf_titular");
	}

	public void setCpf_titular(String cpf_titular) {
		super.put("cpf_titular", cpf_titular);
	}

	/**
	 * This inclusion date is required, while the three columns after it are optional.
	 */
	@Column(name = "DATA_INCLUSAO", nullable = false, length = 23)
	@NotNull
	public Date getData_inclusao() {
		return super.getDate("data_inclusao");
	}

	public void setData_inclusao(Date data_inclusao) {
		super.put("data_inclusao", data_inclusao);
	}

	@Column(name = "DATA_INTEGRACAO", length = 23)
	public Date getData_integracao() {
		return super.getDate("data_integracao");
	}

	public void setData_integracao(Date data_integracao) {
		super.put("data_integracao", data_integracao);
	}

	@Column(name = "DATA_ULTIMO_ERRO", length = 23)
	public Date getData_ultimo_erro() {
		return super.getDate("data_ultimo_erro");
	}

	public void setData_ultimo_erro(Date data_ultimo_erro) {
		super.put("data_ultimo_erro", data_ultimo_erro);
	}

	@Column(name = "ERRO_INTEGRACAO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getErro_integracao() {
		return super.getString("erro_integracao");
	}

	public void setErro_integracao(String erro_integracao) {
		super.put("erro_integracao", erro_integracao);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// Returns the same document string that the @Id getter maps.
		return this.getDocumento();
	}
}
