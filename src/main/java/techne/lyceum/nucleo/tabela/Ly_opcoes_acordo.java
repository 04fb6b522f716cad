/*
 * Maps each row of table LY_OPCOES_ACORDO to one object, with one getter/setter pair per column.
 * The class declares no fields for the columns: each setter hands its value to the inherited put
 * under a lowercase key, and the matching getter reads it back with the typed get for that same
 * key, so the two key strings in a pair must stay identical. The JPA and Bean Validation
 * annotations sit on the getters, so the persistence provider uses property access through these
 * accessors, and validation checks what the getters return. The three decimal setters round to the
 * column scale before storing, and getPK exposes the generated key as the row's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

/** Entidade referente a tabela LY_OPCOES_ACORDO */
@Entity
@Table(name = "LY_OPCOES_ACORDO")
public class Ly_opcoes_acordo extends Entidade implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return super.getLong("opcao_acordo");
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		super.put("opcao_acordo", opcao_acordo);
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "DTINICIO", nullable = false, length = 23)
	@NotNull
	public Date getDtinicio() {
		return super.getDate("dtinicio");
	}

	public void setDtinicio(Date dtinicio) {
		super.put("dtinicio", dtinicio);
	}

	@Column(name = "DTFIM", nullable = false, length = 23)
	@NotNull
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}

	@Column(name = "GRUPO_ENCARGO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_encargo() {
		return super.getString("grupo_encargo");
	}

	public void setGrupo_encargo(String grupo_encargo) {
		super.put("grupo_encargo", grupo_encargo);
	}

	@Column(name = "GRUPO_DESCONTO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_desconto() {
		return super.getString("grupo_desconto");
	}

	public void setGrupo_desconto(String grupo_desconto) {
		super.put("grupo_desconto", grupo_desconto);
	}

	@Column(name = "GERA_BOLETO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGera_boleto() {
		return super.getString("gera_boleto");
	}

	public void setGera_boleto(String gera_boleto) {
		super.put("gera_boleto", gera_boleto);
	}

	/**
	 * Optional bank code held as Short and limited to three digits. The AGENCIA, CONTA_BANCO,
	 * CARTEIRA and CONVENIO columns that follow are free text, limited only by length.
	 */
	@Column(name = "BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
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

	@Column(name = "CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Column(name = "CARTEIRA", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getCarteira() {
		return super.getString("carteira");
	}

	public void setCarteira(String carteira) {
		super.put("carteira", carteira);
	}

	@Column(name = "CONVENIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConvenio() {
		return super.getString("convenio");
	}

	public void setConvenio(String convenio) {
		super.put("convenio", convenio);
	}

	/**
	 * Required text code of up to 20 characters. This class expresses no link from it to another
	 * table.
	 */
	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	@Column(name = "AC_NAO_VENCIDAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAc_nao_vencidas() {
		return super.getString("ac_nao_vencidas");
	}

	public void setAc_nao_vencidas(String ac_nao_vencidas) {
		super.put("ac_nao_vencidas", ac_nao_vencidas);
	}

	@Column(name = "AC_DIAS_PRIM_VENC", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getAc_dias_prim_venc() {
		return super.getShort("ac_dias_prim_venc");
	}

	public void setAc_dias_prim_venc(Short ac_dias_prim_venc) {
		super.put("ac_dias_prim_venc", ac_dias_prim_venc);
	}

	/**
	 * Optional date. Unlike DTINICIO and DTFIM, this column and AC_FIM_VENCIMENTO may be null.
	 */
	@Column(name = "AC_INICIO_VENCIMENTO", length = 23)
	public Date getAc_inicio_vencimento() {
		return super.getDate("ac_inicio_vencimento");
	}

	public void setAc_inicio_vencimento(Date ac_inicio_vencimento) {
		super.put("ac_inicio_vencimento", ac_inicio_vencimento);
	}

	@Column(name = "AC_FIM_VENCIMENTO", length = 23)
	public Date getAc_fim_vencimento() {
		return super.getDate("ac_fim_vencimento");
	}

	public void setAc_fim_vencimento(Date ac_fim_vencimento) {
		super.put("ac_fim_vencimento", ac_fim_vencimento);
	}

	/**
	 * Amount with scale 2. The setter rounds before storing, so the value read back already has
	 * exactly two decimals.
	 */
	@Column(name = "AC_VALOR_MAXIMO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getAc_valor_maximo() {
		return super.getBigDecimal("ac_valor_maximo");
	}

	public void setAc_valor_maximo(BigDecimal ac_valor_maximo) {
		super.put("ac_valor_maximo", ac_valor_maximo == null ? null : ac_valor_maximo.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "AC_VALOR_MINIMO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getAc_valor_minimo() {
		return super.getBigDecimal("ac_valor_minimo");
	}

	/**
	 * Uses the same half-up rounding to two decimals as the maximum amount; for example, 0.005
	 * becomes 0.01 and null stays null.
	 */
	public void setAc_valor_minimo(BigDecimal ac_valor_minimo) {
		super.put("ac_valor_minimo", ac_valor_minimo == null ? null : ac_valor_minimo.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "INSTRUCOES", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getInstrucoes() {
		return super.getString("instrucoes");
	}

	public void setInstrucoes(String instrucoes) {
		super.put("instrucoes", instrucoes);
	}

	@Column(name = "EFETIVA_ACORDO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEfetiva_acordo() {
		return super.getString("efetiva_acordo");
	}

	public void setEfetiva_acordo(String efetiva_acordo) {
		super.put("efetiva_acordo", efetiva_acordo);
	}

	@Column(name = "AC_CHEQUE_SEM_FUNDO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAc_cheque_sem_fundo() {
		return super.getString("ac_cheque_sem_fundo");
	}

	public void setAc_cheque_sem_fundo(String ac_cheque_sem_fundo) {
		super.put("ac_cheque_sem_fundo", ac_cheque_sem_fundo);
	}

	/**
	 * Stores up to 2000 characters exactly as given; nothing in this class checks or parses the
	 * content.
	 */
	@Column(name = "QUERY_ALUNOS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getQuery_alunos() {
		return super.getString("query_alunos");
	}

	public void setQuery_alunos(String query_alunos) {
		super.put("query_alunos", query_alunos);
	}

	@Column(name = "AC_TODAS_COBRANCAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAc_todas_cobrancas() {
		return super.getString("ac_todas_cobrancas");
	}

	public void setAc_todas_cobrancas(String ac_todas_cobrancas) {
		super.put("ac_todas_cobrancas", ac_todas_cobrancas);
	}

	/**
	 * The optional one-character flags start here. Unlike the NOT NULL flags above, they may be
	 * null, and they are likewise not restricted to particular characters.
	 */
	@Column(name = "EMITE_SEM_ACEITE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEmite_sem_aceite() {
		return super.getString("emite_sem_aceite");
	}

	public void setEmite_sem_aceite(String emite_sem_aceite) {
		super.put("emite_sem_aceite", emite_sem_aceite);
	}

	@Column(name = "BLOQUEIA_MATRICULA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloqueia_matricula() {
		return super.getString("bloqueia_matricula");
	}

	public void setBloqueia_matricula(String bloqueia_matricula) {
		super.put("bloqueia_matricula", bloqueia_matricula);
	}

	@Column(name = "COB_MENSALIDADE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_mensalidade() {
		return super.getString("cob_mensalidade");
	}

	public void setCob_mensalidade(String cob_mensalidade) {
		super.put("cob_mensalidade", cob_mensalidade);
	}

	@Column(name = "COB_SERVICO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_servico() {
		return super.getString("cob_servico");
	}

	public void setCob_servico(String cob_servico) {
		super.put("cob_servico", cob_servico);
	}

	@Column(name = "COB_ACORDO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_acordo() {
		return super.getString("cob_acordo");
	}

	public void setCob_acordo(String cob_acordo) {
		super.put("cob_acordo", cob_acordo);
	}

	@Column(name = "COB_CHEQUE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_cheque() {
		return super.getString("cob_cheque");
	}

	public void setCob_cheque(String cob_cheque) {
		super.put("cob_cheque", cob_cheque);
	}

	@Column(name = "COB_OUTROS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCob_outros() {
		return super.getString("cob_outros");
	}

	public void setCob_outros(String cob_outros) {
		super.put("cob_outros", cob_outros);
	}

	@Column(name = "ENC_PROG", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEnc_prog() {
		return super.getString("enc_prog");
	}

	public void setEnc_prog(String enc_prog) {
		super.put("enc_prog", enc_prog);
	}

	@Column(name = "PARC_IGUAIS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getParc_iguais() {
		return super.getString("parc_iguais");
	}

	public void setParc_iguais(String parc_iguais) {
		super.put("parc_iguais", parc_iguais);
	}

	@Column(name = "TIPO_CALCULO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_calculo() {
		return super.getString("tipo_calculo");
	}

	public void setTipo_calculo(String tipo_calculo) {
		super.put("tipo_calculo", tipo_calculo);
	}

	/**
	 * Decimal with up to 14 integer and 6 fractional digits. The setter fixes the scale at 6.
	 */
	@Column(name = "VALOR_ENC", precision = 14, scale = 6)
	@Digits(integer = 14, fraction = 6)
	public BigDecimal getValor_enc() {
		return super.getBigDecimal("valor_enc");
	}

	public void setValor_enc(BigDecimal valor_enc) {
		// Rounds half up to six decimals: 1.2345675 becomes 1.234568 and 2 becomes 2.000000. A
		// null stays null.
		super.put("valor_enc", valor_enc == null ? null : valor_enc.setScale(6, RoundingMode.HALF_UP));
	}

	@Column(name = "USA_PRE_ACORDO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUsa_pre_acordo() {
		return super.getString("usa_pre_acordo");
	}

	public void setUsa_pre_acordo(String usa_pre_acordo) {
		super.put("usa_pre_acordo", usa_pre_acordo);
	}

	@Column(name = "AC_VALOR_MINIMO_PARCELA", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getAc_valor_minimo_parcela() {
		return super.getBigDecimal("ac_valor_minimo_parcela");
	}

	/**
	 * Rounds half up to two decimals like the other amount setters; for example, 99.995 becomes
	 * 100.00.
	 */
	public void setAc_valor_minimo_parcela(BigDecimal ac_valor_minimo_parcela) {
		super.put("ac_valor_minimo_parcela", ac_valor_minimo_parcela == null ? null : ac_valor_minimo_parcela.setScale(2, RoundingMode.HALF_UP));
	}

	@Transient
	public Serializable getPK() {
		return getOpcao_acordo();
	}
}
