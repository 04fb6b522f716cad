/*
 * Maps one row of table LY_PRE_ACORDO_NOTAPRO to a JPA entity whose values are held by the
 * inherited Entidade rather than in fields of its own. Each getter reads a value through a typed
 * accessor such as getString or getDate, and each setter writes it back through put, under a
 * lowercase key that matches the column name. The row is identified by pre_acordo plus parcela,
 * declared through @IdClass with Ly_pre_acordo_notaproId, and getPK assembles that key object from
 * the current values. Bean Validation annotations repeat the column limits: @NotNull on
 * non-nullable columns, @Size on text and @Digits on numbers. Only setValor changes what it
 * stores, rounding it to two decimals.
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
@IdClass(value = Ly_pre_acordo_notaproId.class)
@Table(name = "LY_PRE_ACORDO_NOTAPRO")
public class Ly_pre_acordo_notapro extends Entidade implements Serializable {

	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	

	
	/**
	 * First half of the composite key. The mapping annotations sit on getters, so JPA uses
	 * property access through these methods. The key string "pre_acordo" must match the one in the
	 * setter, or the getter returns a value that was never stored.
	 */
	@Id
	@Column(name = "PRE_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull 
	@Digits(integer = 10, fraction = 0)
	public Long getPre_acordo() {
		return super.getLong("pre_acordo");
	}

	public void setPre_acordo(Long pre_acordo) {		
		super.put("pre_acordo", pre_acordo);
	}	
	
	@Id
	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	@NotNull 
	@Digits(integer = 10, fraction = 0)
	public Long getParcela() {
		return super.getLong("parcela");
	}

	public void setParcela(Long parcela) {		
		super.put("parcela", parcela);
	}
	
	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}

	public void setOutra_faculdade(String outra_faculdade) {		
		super.put("outra_faculdade", outra_faculdade);
	}
  
	@Column(name = "EMITENTE", nullable = false, length = 50)
	@NotNull 
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEmitente() {
		return super.getString("emitente");
	}

	public void setEmitente(String emitente) {		
		super.put("emitente", emitente);
	}

	@Column(name = "CPF", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf() {
		return super.getString("cpf");
	}

	public void setCpf(String cpf) {		
		super.put("cpf", cpf);
	}

	@Column(name = "CGC", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCgc() {
		return super.getString("cgc");
	}

	public void setCgc(String cgc) {		
		super.put("cgc", cgc);
	}

	@Column(name = "ENDERECO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco");
	}

	public void setEndereco(String endereco) {		
		super.put("endereco", endereco);
	}
	
	@Column(name = "END_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEnd_num() {
		return super.getString("end_num");
	}

	public void setEnd_num(String end_num) {		
		super.put("end_num", end_num);
	}	

	@Column(name = "END_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEnd_compl() {
		return super.getString("end_compl");
	}

	public void setEnd_compl(String end_compl) {		
		super.put("end_compl", end_compl);
	}

	@Column(name = "BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getBairro() {
		return super.getString("bairro");
	}

	public void setBairro(String bairro) {		
		super.put("bairro", bairro);
	}

	@Column(name = "END_MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEnd_municipio() {
		return super.getString("end_municipio");
	}

	public void setEnd_municipio(String end_municipio) {		
		super.put("end_municipio", end_municipio);
	}

	@Column(name = "CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}

	public void setCep(String cep) {		
		super.put("cep", cep);
	}

	@Column(name = "VALOR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {		
		// Rounds HALF_UP to two decimals before storing, so 12.345 becomes 12.35 and 12.344
		// becomes 12.34, while 7 becomes 7.00. BigDecimal is immutable, so the caller's object is
		// left unchanged. Null skips the rounding and is stored as null, which clears the value.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}  
	
	@Column(name = "DATA_RECEBIMENTO", nullable = false, length = 23)
	@NotNull 
	public Date getData_recebimento() {
		return super.getDate("data_recebimento");
	}

	public void setData_recebimento(Date data_recebimento) {		
		super.put("data_recebimento", data_recebimento);
	}
	
	/**
	 * Also required.
	 */
	@Column(name = "DT_VENC", nullable = false, length = 23)
	@NotNull 
	public Date getDt_venc() {
		return super.getDate("dt_venc");
	}

	public void setDt_venc(Date dt_venc) {		
		super.put("dt_venc", dt_venc);
	}		

	@Column(name = "DATA_CUSTODIA", length = 23)
	public Date getData_custodia() {
		return super.getDate("data_custodia");
	}

	public void setData_custodia(Date data_custodia) {		
		super.put("data_custodia", data_custodia);
	}
	
	@Column(name = "DATA_JURIDICO", length = 23)
	public Date getData_juridico() {
		return super.getDate("data_juridico");
	}

	public void setData_juridico(Date data_juridico) {		
		super.put("data_juridico", data_juridico);
	}
	
	/**
	 * The fields from here to the end are optional strings checked only for maximum length.
	 */
	@Column(name = "OBSERVACAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(String observacao) {		
		super.put("observacao", observacao);
	}
	
	@Column(name = "AVALISTAFIADOR", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAvalistafiador() {
		return super.getString("avalistafiador");
	}

	public void setAvalistafiador(String avalistafiador) {		
		super.put("avalistafiador", avalistafiador);
	}
	
	@Column(name = "CPF_AVALFIAD", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf_avalfiad() {
		return super.getString("cpf_avalfiad");
	}

	public void setCpf_avalfiad(String cpf_avalfiad) {		
		super.put("cpf_avalfiad", cpf_avalfiad);
	}
	
	@Column(name = "TESTEMUNHA1", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTestemunha1() {
		return super.getString("testemunha1");
	}

	public void setTestemunha1(String testemunha1) {		
		super.put("testemunha1", testemunha1);
	}
	
	@Column(name = "RG_TEST1", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_test1() {
		return super.getString("rg_test1");
	}

	public void setRg_test1(String rg_test1) {		
		super.put("rg_test1", rg_test1);
	}

	@Column(name = "TESTEMUNHA2", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTestemunha2() {
		return super.getString("testemunha2");
	}

	public void setTestemunha2(String testemunha2) {		
		super.put("testemunha2", testemunha2);
	}
	
	@Column(name = "RG_TEST2", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_test2() {
		return super.getString("rg_test2");
	}

	public void setRg_test2(String rg_test2) {		
		super.put("rg_test2", rg_test2);
	}
	
	/**
	 * The aval_ address fields follow the same layout and length limits as the endereco, end_num,
	 * end_compl, bairro, end_municipio and cep fields above.
	 */
	@Column(name = "AVAL_ENDERECO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAval_endereco() {
		return super.getString("aval_endereco");
	}

	public void setAval_endereco(String aval_endereco) {		
		super.put("aval_endereco", aval_endereco);
	}
	
	@Column(name = "AVAL_END_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAval_end_num() {
		return super.getString("aval_end_num");
	}

	public void setAval_end_num(String aval_end_num) {		
		super.put("aval_end_num", aval_end_num);
	}	

	@Column(name = "AVAL_END_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAval_end_compl() {
		return super.getString("aval_end_compl");
	}

	public void setAval_end_compl(String aval_end_compl) {		
		super.put("aval_end_compl", aval_end_compl);
	}
	
	@Column(name = "AVAL_BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAval_bairro() {
		return super.getString("aval_bairro");
	}

	public void setAval_bairro(String aval_bairro) {		
		super.put("aval_bairro", aval_bairro);
	}
	
	@Column(name = "AVAL_END_MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAval_end_municipio() {
		return super.getString("aval_end_municipio");
	}

	public void setAval_end_municipio(String aval_end_municipio) {		
		super.put("aval_end_municipio", aval_end_municipio);
	}	
	
	@Column(name = "AVAL_CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getAval_cep() {
		return super.getString("aval_cep");
	}

	public void setAval_cep(String aval_cep) {		
		super.put("aval_cep", aval_cep);
	}	

	@Transient
	public Serializable getPK() {
    	Ly_pre_acordo_notaproId pk = new Ly_pre_acordo_notaproId();
    	pk.setPre_acordo(this.getPre_acordo());
    	pk.setParcela(this.getParcela());
		return pk;
	}	
	
}
