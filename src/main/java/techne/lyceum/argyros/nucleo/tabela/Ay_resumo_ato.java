/*
 * Maps one row of the AY_RESUMO_ATO table as a JPA entity. Its values live in the key-value
 * storage inherited from Entidade rather than in fields of its own: each column getter reads, and
 * each setter writes, under a lowercase key that matches the column name. The mapping and Bean
 * Validation annotations sit on the getters. The row is identified by itemato_id alone, which
 * getPK returns; ato_id is a required column but is not part of the key. Only the three BigDecimal
 * setters change their input, by rounding to the column scale, so every other length and digit
 * limit is enforced only when the annotations are validated, not when a value is set.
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

/**
 * The annotations are placed on getters, so JPA uses property access and moves column values
 * through these accessors. The class declares no instance state beyond serialVersionUID, so
 * everything a row holds goes through the inherited get and put calls.
 */
@Entity
@Table(name = "AY_RESUMO_ATO") 
public class Ay_resumo_ato extends Entidade implements Serializable{    
	
	//ato_id               - Long (16,0)         - obrigatorio
		@Column(name = "ATO_ID", nullable = false, precision = 16, scale = 0)
		@NotNull
		@Digits(integer = 16, fraction = 0)
		public Long getAto_id() {
			// The column is required, but this getter enforces nothing. @NotNull and the 16-digit
			// limit are applied only when Bean Validation runs over the entity.
			return super.getLong("ato_id");
		}
	
	/**
	 * Stores the Long unchanged, null included. Unlike the BigDecimal setters, it does no
	 * normalization.
	 */
	public void setAto_id(Long ato_id) {
			super.put("ato_id", ato_id);
		}    
	//id: itemato_id       - BigDecimal (19,0)   - obrigatorio
		@Id
		@Column(name = "ITEMATO_ID", nullable = false, precision = 19, scale = 0)
		@NotNull
		@Digits(integer = 19, fraction = 0)
		public BigDecimal getItemato_id() {
			// This is the only @Id column and also the value getPK returns, so this getter and
			// getPK must keep reading the same key, "itemato_id".
			return super.getBigDecimal("itemato_id");
		}
		
		public void setItemato_id(BigDecimal itemato_id) {
			// Rounds to scale 0 with HALF_UP before storing, so the key never carries a fraction:
			// 12.5 becomes 13, 12.49 becomes 12 and 7.000 becomes 7. Null is stored as null
			// instead of being passed to setScale, which would throw a NullPointerException.
			// Because BigDecimal is immutable, the caller's own argument is not altered.
			super.put("itemato_id", (itemato_id == null) ? null : itemato_id.setScale(0, RoundingMode.HALF_UP));
		}
	//dt_processamento     - Date (23)           - obrigatorio
		@Column(name = "DT_PROCESSAMENTO", nullable = false, length = 23)
		@NotNull
		public Date getDt_processamento() {
			return super.getDate("dt_processamento");
		}
		
		public void setDt_processamento(Date dt_processamento) {
			// The Date is stored as given; nothing here checks it against datacontab or any other
			// date column.
			super.put("dt_processamento", dt_processamento);
		}
	//numproc              - Long  (10,0)        - obrigatorio
		@Column(name = "NUMPROC", nullable = false, precision = 10, scale = 0)
		@NotNull
		@Digits(integer = 10, fraction = 0)
		public Long getNumproc() {
			return super.getLong("numproc");
		}
		
		public void setNumproc(Long numproc) {
			// @Digits(integer = 10) on the getter caps numproc at ten digits when validated,
			// although a Long can hold up to nineteen; the setter accepts any Long.
			super.put("numproc", numproc);
		}    	
	//datacontab           - Date (23)           - obrigatorio
	     @Column(name = "DATACONTAB", nullable = false, length = 23)
	     @NotNull
	     public Date getDatacontab() {
				return super.getDate("datacontab");
			}
			
	        public void setDatacontab(Date datacontab) {
				// datacontab is required like dt_processamento, but a null passed here is still
				// stored and only rejected by validation.
				super.put("datacontab", datacontab);
			}        
	//evento_num           - Integer (6,0)       - obrigatorio
		@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
		@NotNull
		@Digits(integer = 6, fraction = 0)
		public Integer getEvento_num() {
			// With @Digits(integer = 6), validation admits -999999 to 999999, a much narrower
			// range than Integer's own.
			return super.getInteger("evento_num");
		}        
		
		public void setEvento_num(Integer evento_num) {
			super.put("evento_num", evento_num);
		}    
	//evento_descr         - String (200)          - obrigatorio
			@Column(name = "EVENTO_DESCR", nullable = false, length = 200)
			@NotNull
			@Size(max = 200, message = "deve ter no m\u00e1ximo {max} caracteres")
			public String getEvento_descr() {
				return super.getString("evento_descr");
			}
			
			public void setEvento_descr(String evento_descr) {
				// A description longer than 200 characters is stored as given. Only validation
				// rejects it, with the message declared on the getter's @Size.
				super.put("evento_descr", evento_descr);
			}
	//valor                - BigDecimal (16,2)   - obrigatorio
		@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
		@NotNull
		@Digits(integer = 16, fraction = 2)
		public BigDecimal getValor() {
			// Every non-null value set through setValor comes back here with scale 2; for example,
			// setting 3 reads back as 3.00.
			return super.getBigDecimal("valor");
		}
	    public void setValor(BigDecimal valor) {
			// Rounds to two decimals with HALF_UP to match the column's scale of 2: 10.005 becomes
			// 10.01, 10.004 becomes 10.00 and 3 becomes 3.00. HALF_UP never throws here, unlike
			// UNNECESSARY would for 10.005. Null skips the rounding.
			super.put("valor", (valor == null) ? null : valor.setScale(2, RoundingMode.HALF_UP));
		}
	//valor_sinal          - BigDecimal (16,2)   - opcional	
	     @Column(name = "VALOR_SINAL", precision = 16, scale = 2)
	     @Digits(integer = 16, fraction = 2)
	     public BigDecimal getValor_sinal() {
	    	return super.getBigDecimal("valor_sinal");
		}
		
	     public void setValor_sinal(BigDecimal valor_sinal) {
	    	 // Applies the same two-decimal HALF_UP rounding as setValor. HALF_UP rounds ties away
	    	 // from zero, so -1.005 becomes -1.01 and 1.005 becomes 1.01. The column is optional,
	    	 // so null is stored without rounding.
	    	 super.put("valor_sinal", (valor_sinal == null) ? null : valor_sinal.setScale(2, RoundingMode.HALF_UP));
		}
	//cobranca             - Long(10,0)          - opcional
	     @Column(name = "COBRANCA", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getCobranca() {
				return super.getLong("cobranca");
		}
			
	     public void setCobranca(Long cobranca) {
				super.put("cobranca", cobranca);
			}
	//itemcobranca         - Short(3,0)          - opcional
	     @Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)
	     @Digits(integer = 3, fraction = 0)
	     public Short getItemcobranca() {
			// A Short with @Digits(integer = 3) is limited to -999 through 999 on validation,
			// narrower than Short's own range of -32768 to 32767.
			return super.getShort("itemcobranca");
		}
	        
	     public void setItemcobranca(Short itemcobranca) {
			super.put("itemcobranca", itemcobranca);
		}
	//lanc_cred            - Long  (10,0)        - opcional
	     @Column(name = "LANC_CRED", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getLanc_cred() {
			// Each Long column in this class carries @Digits(integer = 10), capping its magnitude
			// at 9999999999 on validation even though the type allows nineteen digits; none of the
			// setters check this.
			return super.getLong("lanc_cred");
		}
		
	     public void setLanc_cred(Long lanc_cred) {
			super.put("lanc_cred", lanc_cred);
		}   
	//itemcred             - Long (10,0)          - opcional
	     @Column(name = "ITEMCRED", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getItemcred() {
			return super.getLong("itemcred");
		}        
		
	     public void setItemcred(Long itemcred) {
			super.put("itemcred", itemcred);
		}    	
	//lanc_cred_itemcobranca- Long (10,0)         - opcional
	     @Column(name = "LANC_CRED_ITEMCOBRANCA", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getLanc_cred_itemcobranca() {
			return super.getLong("lanc_cred_itemcobranca");
		}
		
	     public void setLanc_cred_itemcobranca(Long lanc_cred_itemcobranca) {
			super.put("lanc_cred_itemcobranca", lanc_cred_itemcobranca);
		}				
	//erro_mov             - Long (10,0)         - opcional
	     @Column(name = "ERRO_MOV", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getErro_mov() {
			return super.getLong("erro_mov");
		}				
	
	     public void setErro_mov(Long erro_mov) {
			super.put("erro_mov", erro_mov);
		}
	//dt_registro_item     - Date(23)            - opcional	
	     @Column(name = "DT_REGISTRO_ITEM", length = 23)
	     public Date getDt_registro_item() {
			return super.getDate("dt_registro_item");
		}
		
	     public void setDt_registro_item(Date dt_registro_item) {
			super.put("dt_registro_item", dt_registro_item);
		}	
	//aluno                - String (20)         - opcional
	     @Column(name = "ALUNO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getAluno() {
				// @Size(max = 20) counts characters. Both an empty string and null pass it, and
				// null is allowed anyway because the column is optional.
				return super.getString("aluno");
			}
			
	     public void setAluno(String aluno) {
				super.put("aluno", aluno);
			}	
	//resp                 - String (20)         - opcional
	     @Column(name = "RESP", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getResp() {
			return super.getString("resp");
		}        
		
	     public void setResp(String resp) {
			super.put("resp", resp);
		}	    	
	//cpf_resp             - String (14)         - opcional
	     @Column(name = "CPF_RESP", length = 14)
	     @Size(max = 14, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCpf_resp() {
			// Only the length of at most 14 characters is declared; no pattern or format is
			// checked on this value.
			return super.getString("cpf_resp");
		}        
		
	     public void setCpf_resp(String cpf_resp) {
			super.put("cpf_resp", cpf_resp);
		}	    	
	//cnpj_resp            - String (19)         - opcional
	     @Column(name = "CNPJ_RESP", length = 19)
	     @Size(max = 19, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCnpj_resp() {
			// As with cpf_resp, only a length limit applies, here 19 characters, with no format
			// check.
			return super.getString("cnpj_resp");
		}        
		
	     public void setCnpj_resp(String cnpj_resp) {
			super.put("cnpj_resp", cnpj_resp);
		}	    	
	//centro_de_custo      - String (20)         - opcional
	     @Column(name = "CENTRO_DE_CUSTO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCentro_de_custo() {
			return super.getString("centro_de_custo");
		}        
		
	     public void setCentro_de_custo(String centro_de_custo) {
			super.put("centro_de_custo", centro_de_custo);
		}	    	
	//natureza             - String (20)         - opcional
	     @Column(name = "NATUREZA", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getNatureza() {
			return super.getString("natureza");
		}        
		
	     public void setNatureza(String natureza) {
			super.put("natureza", natureza);
		}	    		
	//unidade              - String (20)         - opcional
	     @Column(name = "UNIDADE", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getUnidade() {
			return super.getString("unidade");
		}        
		
	     public void setUnidade(String unidade) {
			super.put("unidade", unidade);
		}	 
	//unidade_fisica       - String (20)         - opcional
	     @Column(name = "UNIDADE_FISICA", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getUnidade_fisica() {
			return super.getString("unidade_fisica");
		}        
		
	     public void setUnidade_fisica(String unidade_fisica) {
			super.put("unidade_fisica", unidade_fisica);
		}	 		
	//tipo_curso           - String (20)        - opcional
	     @Column(name = "TIPO_CURSO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_curso() {
			return super.getString("tipo_curso");
		}        
		
	     public void setTipo_curso(String tipo_curso) {
			super.put("tipo_curso", tipo_curso);
		}	 	
	//curso                - String (20)         - opcional
	     @Column(name = "CURSO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCurso() {
			return super.getString("curso");
		}        
		
	     public void setCurso(String curso) {
			super.put("curso", curso);
		}	 	
	//turno                - String(20)          - opcional
	     @Column(name = "TURNO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTurno() {
			return super.getString("turno");
		}        
		
	     public void setTurno(String turno) {
			super.put("turno", turno);
		}
	//curriculo            - String(20)          - opcional
	     @Column(name = "CURRICULO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCurriculo() {
			return super.getString("curriculo");
		}        
		
	     public void setCurriculo(String curriculo) {
			super.put("curriculo", curriculo);
		}
	//turma                - String(20)          - opcional
	     @Column(name = "TURMA", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTurma() {
			return super.getString("turma");
		}        
		
	     public void setTurma(String turma) {
			super.put("turma", turma);
		}
	//cob_estornada        - String (1)          - opcional
	     @Column(name = "COB_ESTORNADA", length = 1)
	     @Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCob_estornada() {
			// Holds at most one character. Nothing here checks which character it is, so any
			// single-character string passes validation, and so does an empty one.
			return super.getString("cob_estornada");
		}        
		
	     public void setCob_estornada(String cob_estornada) {
			super.put("cob_estornada", cob_estornada);
		}	 		
	//ano_ref              - Short (4,0)          - opcional
	     @Column(name = "ANO_REF", precision = 4, scale = 0)
	     @Digits(integer = 4, fraction = 0)
	     public Short getAno_ref() {
			// @Digits(integer = 4) admits -9999 through 9999; there is no further range check.
			return super.getShort("ano_ref");
		}        
		
	     public void setAno_ref(Short ano_ref) {
			super.put("ano_ref", ano_ref);
		}	 		
	//mes_ref              - Byte (2,0)           - opcional
	     @Column(name = "MES_REF", precision = 2, scale = 0)
	     @Digits(integer = 2, fraction = 0)
	     public Byte getMes_ref() {
			// The Byte type already limits the value to -128 through 127, and @Digits(integer = 2)
			// narrows that further to -99 through 99 on validation.
			return super.getByte("mes_ref");
		}        
		
	     public void setMes_ref(Byte mes_ref) {
			super.put("mes_ref", mes_ref);
		}
	//tipo_boleto          - String (20)          - opcional
	     @Column(name = "TIPO_BOLETO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_boleto() {
			return super.getString("tipo_boleto");
		}        
		
	     public void setTipo_boleto(String tipo_boleto) {
			super.put("tipo_boleto", tipo_boleto);
		}
	//dt_geracao_cob       - Date (23)            - opcional
	     @Column(name = "DT_GERACAO_COB", length = 23)
	     public Date getDt_geracao_cob() {
			// Like every Date column here, the value goes through the inherited getDate; no
			// ordering is enforced between this and the other date columns.
			return super.getDate("dt_geracao_cob");
		}
			
	     public void setDt_geracao_cob(Date dt_geracao_cob) {
			super.put("dt_geracao_cob", dt_geracao_cob);
		}			
	//dt_faturamento_cob   - Date (23)            - opcional
	     @Column(name = "DT_FATURAMENTO_COB", length = 23)
	     public Date getDt_faturamento_cob() {
			return super.getDate("dt_faturamento_cob");
		}
			
	     public void setDt_faturamento_cob(Date dt_faturamento_cob) {
			super.put("dt_faturamento_cob", dt_faturamento_cob);
		}			
	//dt_venc              - Date (23)            - opcional
	     @Column(name = "DT_VENC", length = 23)
	     public Date getDt_venc() {
			return super.getDate("dt_venc");
		}
			
	     public void setDt_venc(Date dt_venc) {
			super.put("dt_venc", dt_venc);
		}
	//dt_venc_orig         - Date (23)            - opcional
	     @Column(name = "DT_VENC_ORIG", length = 23)
	     public Date getDt_venc_orig() {
			return super.getDate("dt_venc_orig");
		}
			
	     public void setDt_venc_orig(Date dt_venc_orig) {
			// The setter keeps dt_venc_orig independent of setDt_venc; setting one never changes
			// the other.
			super.put("dt_venc_orig", dt_venc_orig);
		}
	//codigo_lanc          - String (20)          - opcional
	     @Column(name = "CODIGO_LANC", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getCodigo_lanc() {
			return super.getString("codigo_lanc");
		}        
		
	     public void setCodigo_lanc(String codigo_lanc) {
			super.put("codigo_lanc", codigo_lanc);
		}
	//outro_mes            - String (1)           - opcional
	     @Column(name = "OUTRO_MES", length = 1)
	     @Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getOutro_mes() {
			// One-character column like cob_estornada, with the same lack of any check on which
			// character is used.
			return super.getString("outro_mes");
		}        
		
	     public void setOutro_mes(String outro_mes) {
			super.put("outro_mes", outro_mes);
		}	 		
	//tipo_bolsa           - String(20)           - opcional
	     @Column(name = "TIPO_BOLSA", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_bolsa() {
			return super.getString("tipo_bolsa");
		}        
		
	     public void setTipo_bolsa(String tipo_bolsa) {
			super.put("tipo_bolsa", tipo_bolsa);
		}
	//motivo_desconto      - String(20)           - opcional
	     @Column(name = "MOTIVO_DESCONTO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getMotivo_desconto() {
			return super.getString("motivo_desconto");
		}        
		
	     public void setMotivo_desconto(String motivo_desconto) {
			super.put("motivo_desconto", motivo_desconto);
		}
	//acordo               - Long(10,0)           - opcional
	     @Column(name = "ACORDO", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getAcordo() {
			return super.getLong("acordo");
		}				
	
	     public void setAcordo(Long acordo) {
			super.put("acordo", acordo);
		}
	//lote_credito         - Long(10,0)           - opcional
	     @Column(name = "LOTE_CREDITO", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getLote_credito() {
			return super.getLong("lote_credito");
		}				
	
	     public void setLote_credito(Long lote_credito) {
			super.put("lote_credito", lote_credito);
		}	     
	//dt_credito           - Date (23)            - opcional
	     @Column(name = "DT_CREDITO", length = 23)
	     public Date getDt_credito() {
			return super.getDate("dt_credito");
		}
			
	     public void setDt_credito(Date dt_credito) {
			super.put("dt_credito", dt_credito);
		}			
	//dt_deposito          - Date (23)            - opcional
	     @Column(name = "DT_DEPOSITO", length = 23)
	     public Date getDt_deposito() {
			return super.getDate("dt_deposito");
		}
			
	     public void setDt_deposito(Date dt_deposito) {
			super.put("dt_deposito", dt_deposito);
		}				
	//tipo_pagamento       - String(15)           - opcional
	     @Column(name = "TIPO_PAGAMENTO", length = 15)
	     @Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_pagamento() {
			// This column and the two bank text columns below allow 15 characters, not the 20 used
			// by most text columns in this class.
			return super.getString("tipo_pagamento");
		}        
		
	     public void setTipo_pagamento(String tipo_pagamento) {
			super.put("tipo_pagamento", tipo_pagamento);
		}	 			
	//tipo_cred            - String(20)           - opcional
	     @Column(name = "TIPO_CRED", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_cred() {
			return super.getString("tipo_cred");
		}        
		
	     public void setTipo_cred(String tipo_cred) {
			super.put("tipo_cred", tipo_cred);
		}
	//adiantamento         - String(1)            - opcional
	     @Column(name = "ADIANTAMENTO", length = 1)
	     @Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getAdiantamento() {
			return super.getString("adiantamento");
		}        
		
	     public void setAdiantamento(String adiantamento) {
			super.put("adiantamento", adiantamento);
		}
	//banco                - Short(3,0)           - opcional
	     @Column(name = "BANCO", precision = 3, scale = 0)
	     @Digits(integer = 3, fraction = 0)
	     public Short getBanco() {
			// Like itemcobranca, this is a Short limited to three digits by validation.
			return super.getShort("banco");
		}				
	
	     public void setBanco(Short banco) {
			super.put("banco", banco);
		}	 	
	//agencia              - String(15)                        - opcional
	     @Column(name = "AGENCIA", length = 15)
	     @Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getAgencia() {
			return super.getString("agencia");
		}        
		
	     public void setAgencia(String agencia) {
			super.put("agencia", agencia);
		}
	//conta_banco          - String(15)                        - opcional
	     @Column(name = "CONTA_BANCO", length = 15)
	     @Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getConta_banco() {
			return super.getString("conta_banco");
		}        
		
	     public void setConta_banco(String conta_banco) {
			super.put("conta_banco", conta_banco);
		}
	//tipo_encargo         - String(20)           - opcional
	     @Column(name = "TIPO_ENCARGO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_encargo() {
			return super.getString("tipo_encargo");
		}        
		
	     public void setTipo_encargo(String tipo_encargo) {
			super.put("tipo_encargo", tipo_encargo);
		}
	//tipo_encargo_pago    - String(20)           - opcional
	     @Column(name = "TIPO_ENCARGO_PAGO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipo_encargo_pago() {
			return super.getString("tipo_encargo_pago");
		}        
		
	     public void setTipo_encargo_pago(String tipo_encargo_pago) {
			super.put("tipo_encargo_pago", tipo_encargo_pago);
		}	 		
	//tipodesconto         - String(20)           - opcional
	     @Column(name = "TIPODESCONTO", length = 20)
	     @Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getTipodesconto() {
			return super.getString("tipodesconto");
		}        
		
	     public void setTipodesconto(String tipodesconto) {
			super.put("tipodesconto", tipodesconto);
		}
	//erro_mov_origem      - Long (10,0)          - opcional
	     @Column(name = "ERRO_MOV_ORIGEM", precision = 10, scale = 0)
	     @Digits(integer = 10, fraction = 0)
	     public Long getErro_mov_origem() {
			// A Long with the same ten-digit validation cap as erro_mov; the two values are set
			// and read independently.
			return super.getLong("erro_mov_origem");
		}				
	
	     public void setErro_mov_origem(Long erro_mov_origem) {
			super.put("erro_mov_origem", erro_mov_origem);
		}
	//motivo_erro_mov      - String (50)          - opcional
	     @Column(name = "MOTIVO_ERRO_MOV", length = 50)
	     @Size(max = 50, message = "deve ter no m\u00e1ximo {max} caracteres")
	     public String getMotivo_erro_mov() {
			// Allows up to 50 characters, the second-longest text limit in this class after
			// evento_descr's 200.
			return super.getString("motivo_erro_mov");
		}        
		
	     public void setMotivo_erro_mov(String motivo_erro_mov) {
			super.put("motivo_erro_mov", motivo_erro_mov);
		}
	
		@Override
		@Transient
		public Serializable getPK() {	
			return this.getItemato_id();
		}

	/**
	 * Fixing the serial version at 1 keeps serialized instances compatible across recompiles for
	 * as long as the value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
		
}
