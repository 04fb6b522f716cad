/*
 * Maps one row of the LY_ITEM_LANC table as a JPA entity whose state lives in the Entidade
 * superclass. Each setter stores its value with put under a lowercase key, and the matching getter
 * reads it back with the typed accessor for that same key, so a getter and its setter must use
 * identical keys. Because @Id and the column annotations sit on the getters, JPA uses property
 * access and goes through these methods rather than through fields. The two @Id properties,
 * cobranca and itemcobranca, form the composite key that @IdClass ties to Ly_item_lancId, and
 * getPK packs their current values into a new instance of that class. Bean Validation constraints
 * on the getters mirror the column sizes, and setValor rounds money to two decimals before storing
 * it.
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

/**
 * The persistent class for the ly_item_lanc database table.
 * 
 */
@Entity
@IdClass(Ly_item_lancId.class)
@Table(name="LY_ITEM_LANC")
public class Ly_item_lanc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name="COBRANCA", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getCobranca() { return super.getLong("cobranca");   
	}
	public void setCobranca(Long cobranca) { super.put("cobranca", cobranca); 
	}
	@Id
	@Column(name="ITEMCOBRANCA", nullable=false, precision=3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction = 0)
	public Short getItemcobranca() { return super.getShort("itemcobranca");   
	}
	public void setItemcobranca(Short itemcobranca) { super.put("itemcobranca", itemcobranca); 
	}
	@Column(name="LANC_DEB", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getLanc_deb() { return super.getLong("lanc_deb");   
	}
	public void setLanc_deb(Long lanc_deb) { super.put("lanc_deb", lanc_deb); 
	}
	@Column(name="CODIGO_LANC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() { return super.getString("codigo_lanc");   
	}
	public void setCodigo_lanc(String codigo_lanc) { super.put("codigo_lanc", codigo_lanc); 
	}
	@Column(name="ALUNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() { return super.getString("aluno");   
	}
	public void setAluno(String aluno) { super.put("aluno", aluno); 
	}
	@Column(name="NUM_BOLSA", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getNum_bolsa() { return super.getLong("num_bolsa");   
	}
	public void setNum_bolsa(Long num_bolsa) { super.put("num_bolsa", num_bolsa); 
	}
	@Column(name="RESP", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() { return super.getString("resp");   
	}
	public void setResp(String resp) { super.put("resp", resp); 
	}
	@Column(name="MOTIVO_DESCONTO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMotivo_desconto() { return super.getString("motivo_desconto");   
	}
	public void setMotivo_desconto(String motivo_desconto) { super.put("motivo_desconto", motivo_desconto); 
	}
	@Column(name="DEVOLUCAO", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getDevolucao() { return super.getLong("devolucao");   
	}
	public void setDevolucao(Long devolucao) { super.put("devolucao", devolucao); 
	}
	@Column(name="BOLETO", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getBoleto() { return super.getLong("boleto");   
	}
	public void setBoleto(Long boleto) { super.put("boleto", boleto); 
	}
	@Column(name="PARCELA", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getParcela() { return super.getLong("parcela");   
	}
	public void setParcela(Long parcela) { super.put("parcela", parcela); 
	}
	/**
	 * Required, unlike every other Date column in this class, all of which may be left null.
	 */
	@Column(name="DATA", nullable=false, length=23)
	@NotNull
	public Date getData() { return super.getDate("data");   
	}
	public void setData(Date data) { super.put("data", data); 
	}
	@Column(name="VALOR", nullable=false, precision=10, scale = 2)
	@NotNull
	@Digits(integer=10, fraction = 2)
	public BigDecimal getValor() { return super.getBigDecimal("valor");   
	}
	public void setValor(BigDecimal valor) { super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP)); 
	}
	@Column(name="DESCRICAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() { return super.getString("descricao");   
	}
	public void setDescricao(String descricao) { super.put("descricao", descricao); 
	}
	@Column(name="ACORDO", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getAcordo() { return super.getLong("acordo");   
	}
	public void setAcordo(Long acordo) { super.put("acordo", acordo); 
	}
	/**
	 * cobranca_orig and itemcobranca_orig have the same types and precision as the key pair, so
	 * together they can hold the key of another item. Both are optional.
	 */
	@Column(name="COBRANCA_ORIG", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getCobranca_orig() { return super.getLong("cobranca_orig");   
	}
	public void setCobranca_orig(Long cobranca_orig) { super.put("cobranca_orig", cobranca_orig); 
	}
	@Column(name="ITEMCOBRANCA_ORIG", precision=3, scale = 0)
	@Digits(integer=3, fraction = 0)
	public Short getItemcobranca_orig() { return super.getShort("itemcobranca_orig");   
	}
	public void setItemcobranca_orig(Short itemcobranca_orig) { super.put("itemcobranca_orig", itemcobranca_orig); 
	}
	@Column(name="CENTRO_DE_CUSTO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() { return super.getString("centro_de_custo");   
	}
	public void setCentro_de_custo(String centro_de_custo) { super.put("centro_de_custo", centro_de_custo); 
	}
	@Column(name="NATUREZA", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNatureza() { return super.getString("natureza");   
	}
	public void setNatureza(String natureza) { super.put("natureza", natureza); 
	}
	@Column(name="ANO_REF_BOLSA", precision=4, scale = 0)
	@Digits(integer=4, fraction = 0)
	public Short getAno_ref_bolsa() { return super.getShort("ano_ref_bolsa");   
	}
	public void setAno_ref_bolsa(Short ano_ref_bolsa) { super.put("ano_ref_bolsa", ano_ref_bolsa); 
	}
	@Column(name="MES_REF_BOLSA", precision=2, scale = 0)
	@Digits(integer=2, fraction = 0)
	public Byte getMes_ref_bolsa() { return super.getByte("mes_ref_bolsa");   
	}
	public void setMes_ref_bolsa(Byte mes_ref_bolsa) { super.put("mes_ref_bolsa", mes_ref_bolsa); 
	}
	@Column(name="NUM_FINANCIAMENTO", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getNum_financiamento() { return super.getLong("num_financiamento");   
	}
	public void setNum_financiamento(Long num_financiamento) { super.put("num_financiamento", num_financiamento); 
	}
	@Column(name="ENCERR_PROCESSADO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getEncerr_processado() { return super.getString("encerr_processado");   
	}
	public void setEncerr_processado(String encerr_processado) { super.put("encerr_processado", encerr_processado); 
	}
	@Column(name="EVENTO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEvento() { return super.getString("evento");   
	}
	public void setEvento(String evento) { super.put("evento", evento); 
	}
	@Column(name="EVENTO_COMPL", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEvento_compl() { return super.getString("evento_compl");   
	}
	public void setEvento_compl(String evento_compl) { super.put("evento_compl", evento_compl); 
	}
	@Column(name="DATA_CONTABIL", length=23)
	public Date getData_contabil() { return super.getDate("data_contabil");   
	}
	public void setData_contabil(Date data_contabil) { super.put("data_contabil", data_contabil); 
	}
	@Column(name="DT_ENVIO_CONTAB", length=23)
	public Date getDt_envio_contab() { return super.getDate("dt_envio_contab");   
	}
	public void setDt_envio_contab(Date dt_envio_contab) { super.put("dt_envio_contab", dt_envio_contab); 
	}
	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() { return super.getString("curso");   
	}
	public void setCurso(String curso) { super.put("curso", curso); 
	}
	@Column(name="TURNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() { return super.getString("turno");   
	}
	public void setTurno(String turno) { super.put("turno", turno); 
	}
	@Column(name="CURRICULO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() { return super.getString("curriculo");   
	}
	public void setCurriculo(String curriculo) { super.put("curriculo", curriculo); 
	}
	@Column(name="UNID_FISICA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnid_fisica() { return super.getString("unid_fisica");   
	}
	public void setUnid_fisica(String unid_fisica) { super.put("unid_fisica", unid_fisica); 
	}
	@Column(name="DATA_DISPUTA", length=23)
	public Date getData_disputa() { return super.getDate("data_disputa");   
	}
	public void setData_disputa(Date data_disputa) { super.put("data_disputa", data_disputa); 
	}
	@Column(name="DATA_DECISAO_DISPUTA", length=23)
	public Date getData_decisao_disputa() { return super.getDate("data_decisao_disputa");   
	}
	public void setData_decisao_disputa(Date data_decisao_disputa) { super.put("data_decisao_disputa", data_decisao_disputa); 
	}
	/**
	 * disputa_aceita and disputa_ajustada are optional one-character flags, unlike
	 * encerr_processado, which is required.
	 */
	@Column(name="DISPUTA_ACEITA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDisputa_aceita() { return super.getString("disputa_aceita");   
	}
	public void setDisputa_aceita(String disputa_aceita) { super.put("disputa_aceita", disputa_aceita); 
	}
	@Column(name="DISPUTA_AJUSTADA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDisputa_ajustada() { return super.getString("disputa_ajustada");   
	}
	public void setDisputa_ajustada(String disputa_ajustada) { super.put("disputa_ajustada", disputa_ajustada); 
	}
	@Column(name="MOTIVO_DECISAO", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getMotivo_decisao() { return super.getString("motivo_decisao");   
	}
	public void setMotivo_decisao(String motivo_decisao) { super.put("motivo_decisao", motivo_decisao); 
	}
	@Column(name="LOTE_CONTABIL", precision=10, scale = 0)
	@Digits(integer=10, fraction = 0)
	public Long getLote_contabil() { return super.getLong("lote_contabil");   
	}
	public void setLote_contabil(Long lote_contabil) { super.put("lote_contabil", lote_contabil); 
	}
	@Column(name="DATA_PERDA", length=23)
	public Date getData_perda() { return super.getDate("data_perda");   
	}
	public void setData_perda(Date data_perda) { super.put("data_perda", data_perda); 
	}
	@Column(name="ORIGEM", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getOrigem() { return super.getString("origem");   
	}
	public void setOrigem(String origem) { super.put("origem", origem); 
	}
	/**
	 * Has the same Short type and precision 3 as itemcobranca, so validation caps it at 999, the
	 * same limit as an item number.
	 */
	@Column(name="ITEM_ESTORNADO", precision=3, scale = 0)
	@Digits(integer=3, fraction = 0)
	public Short getItem_estornado() { return super.getShort("item_estornado");   
	}
	public void setItem_estornado(Short item_estornado) { super.put("item_estornado", item_estornado); 
	}
	@Transient
	public Serializable getPK() {
		Ly_item_lancId pk = new Ly_item_lancId();
		pk.setCobranca(getCobranca());
		pk.setItemcobranca(getItemcobranca());
		return pk;
	}
}
