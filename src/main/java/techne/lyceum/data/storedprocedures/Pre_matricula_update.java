/*
 * Calls the database procedure PRE_MATRICULA_UPDATE through JDBC. The caller fills a Params bean
 * and passes it with a Repositorio to execute, which sends every field as a positional argument
 * and runs the call. Three fields, p_sucesso, p_campo and p_mensagem, are in-out values: execute
 * sends their current contents and then overwrites them with what the procedure returns, so the
 * same Params object carries both the request and the result. Decimal values are rounded to whole
 * numbers and dates are converted to timestamps before they are bound.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Keeps no state of its own; all data travels through the Params instance passed to execute.
 */
public class Pre_matricula_update {

	/**
	 * Mutable bean whose fields, in declaration order, match the 45 positional arguments of the
	 * call. execute reads every field but writes back only p_sucesso, p_campo and p_mensagem.
	 */
	public static class Params {
		private String p_sessao_id;
		/**
		 * The *_old fields (positions 2 to 6) are sent alongside their counterparts without the
		 * suffix (positions 7, 8, 10, 11 and 17), so the procedure receives both sets in one call.
		 */
		private String p_aluno_old;
		private String p_disciplina_old;
		/**
		 * execute rounds this field to a whole number before binding, and does the same for
		 * p_semestre_old, p_ano, p_semestre, p_serie_ideal, p_lanc_deb and p_serie_calculo.
		 */
		private BigDecimal p_ano_old;
		private BigDecimal p_semestre_old;
		private String p_confirmada_old;
		private String p_aluno;
		private String p_disciplina;
		private String p_turma;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_subturma1;
		private String p_subturma2;
		private BigDecimal p_serie_ideal;
		private String p_mens_erro;
		private BigDecimal p_lanc_deb;
		private String p_confirmada;
		private String p_dispensada;
		private String p_manual;
		private String p_cobranca_sep;
		private BigDecimal p_serie_calculo;
		/**
		 * This field and p_dt_confirmacao are the only Date arguments, at positions 22 and 44.
		 * Each is sent as a timestamp, not as a date.
		 */
		private Date p_dt_insercao;
		private String p_sit_detalhe;
		private String p_confirma_lider;
		private String p_opcao;
		private String p_disciplina_subst;
		private String p_turma_subst;
		private String p_alocado;
		private String p_obs;
		private String p_aceite_online;
		/**
		 * In-out at position 31. Its value on entry is sent as input, and after execute it is
		 * replaced by the procedure's CHAR output, which may be null.
		 */
		private String p_sucesso;
		/**
		 * In-out at position 32, returned as VARCHAR and written back by execute.
		 */
		private String p_campo;
		/**
		 * In-out at position 33, returned as VARCHAR and written back by execute.
		 */
		private String p_mensagem;
		private String p_ensbas;
		private String p_vermaxreprov;
		private String p_vervaga;
		private String p_vergrade;
		private String p_verhorario;
		private String p_verprereq;
		private String p_verlimcredito;
		private String p_verdiscipadap;
		private String p_verplanoestudo;
		private String p_grupo_eletiva;
		private Date p_dt_confirmacao;
		private String p_contexto;
	
		public String getP_sessao_id() {
			return p_sessao_id;
		}
	
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
	
		public String getP_aluno_old() {
			return p_aluno_old;
		}
	
		public void setP_aluno_old(String p_aluno_old) {
			this.p_aluno_old = p_aluno_old;
		}
	
		public String getP_disciplina_old() {
			return p_disciplina_old;
		}
	
		public void setP_disciplina_old(String p_disciplina_old) {
			this.p_disciplina_old = p_disciplina_old;
		}
	
		public BigDecimal getP_ano_old() {
			return p_ano_old;
		}
	
		public void setP_ano_old(BigDecimal p_ano_old) {
			this.p_ano_old = p_ano_old;
		}
	
		public BigDecimal getP_semestre_old() {
			return p_semestre_old;
		}
	
		public void setP_semestre_old(BigDecimal p_semestre_old) {
			this.p_semestre_old = p_semestre_old;
		}
	
		public String getP_confirmada_old() {
			return p_confirmada_old;
		}
	
		public void setP_confirmada_old(String p_confirmada_old) {
			this.p_confirmada_old = p_confirmada_old;
		}
	
		public String getP_aluno() {
			return p_aluno;
		}
	
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
	
		public String getP_disciplina() {
			return p_disciplina;
		}
	
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}
	
		public String getP_turma() {
			return p_turma;
		}
	
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}
	
		public BigDecimal getP_ano() {
			return p_ano;
		}
	
		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
	
		public BigDecimal getP_semestre() {
			return p_semestre;
		}
	
		public void setP_semestre(BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
		}
	
		public String getP_subturma1() {
			return p_subturma1;
		}
	
		public void setP_subturma1(String p_subturma1) {
			this.p_subturma1 = p_subturma1;
		}
	
		public String getP_subturma2() {
			return p_subturma2;
		}
	
		public void setP_subturma2(String p_subturma2) {
			this.p_subturma2 = p_subturma2;
		}
	
		public BigDecimal getP_serie_ideal() {
			return p_serie_ideal;
		}
	
		public void setP_serie_ideal(BigDecimal p_serie_ideal) {
			this.p_serie_ideal = p_serie_ideal;
		}
	
		public String getP_mens_erro() {
			return p_mens_erro;
		}
	
		public void setP_mens_erro(String p_mens_erro) {
			this.p_mens_erro = p_mens_erro;
		}
	
		public BigDecimal getP_lanc_deb() {
			return p_lanc_deb;
		}
	
		public void setP_lanc_deb(BigDecimal p_lanc_deb) {
			this.p_lanc_deb = p_lanc_deb;
		}
	
		public String getP_confirmada() {
			return p_confirmada;
		}
	
		public void setP_confirmada(String p_confirmada) {
			this.p_confirmada = p_confirmada;
		}
	
		public String getP_dispensada() {
			return p_dispensada;
		}
	
		public void setP_dispensada(String p_dispensada) {
			this.p_dispensada = p_dispensada;
		}
	
		public String getP_manual() {
			return p_manual;
		}
	
		public void setP_manual(String p_manual) {
			this.p_manual = p_manual;
		}
	
		public String getP_cobranca_sep() {
			return p_cobranca_sep;
		}
	
		public void setP_cobranca_sep(String p_cobranca_sep) {
			this.p_cobranca_sep = p_cobranca_sep;
		}
	
		public BigDecimal getP_serie_calculo() {
			return p_serie_calculo;
		}
	
		public void setP_serie_calculo(BigDecimal p_serie_calculo) {
			this.p_serie_calculo = p_serie_calculo;
		}
	
		public Date getP_dt_insercao() {
			return p_dt_insercao;
		}
	
		public void setP_dt_insercao(Date p_dt_insercao) {
			this.p_dt_insercao = p_dt_insercao;
		}
	
		public String getP_sit_detalhe() {
			return p_sit_detalhe;
		}
	
		public void setP_sit_detalhe(String p_sit_detalhe) {
			this.p_sit_detalhe = p_sit_detalhe;
		}
	
		public String getP_confirma_lider() {
			return p_confirma_lider;
		}
	
		public void setP_confirma_lider(String p_confirma_lider) {
			this.p_confirma_lider = p_confirma_lider;
		}
	
		public String getP_opcao() {
			return p_opcao;
		}
	
		public void setP_opcao(String p_opcao) {
			this.p_opcao = p_opcao;
		}
	
		public String getP_disciplina_subst() {
			return p_disciplina_subst;
		}
	
		public void setP_disciplina_subst(String p_disciplina_subst) {
			this.p_disciplina_subst = p_disciplina_subst;
		}
	
		public String getP_turma_subst() {
			return p_turma_subst;
		}
	
		public void setP_turma_subst(String p_turma_subst) {
			this.p_turma_subst = p_turma_subst;
		}
	
		public String getP_alocado() {
			return p_alocado;
		}
	
		public void setP_alocado(String p_alocado) {
			this.p_alocado = p_alocado;
		}
	
		public String getP_obs() {
			return p_obs;
		}
	
		public void setP_obs(String p_obs) {
			this.p_obs = p_obs;
		}
	
		public String getP_aceite_online() {
			return p_aceite_online;
		}
	
		public void setP_aceite_online(String p_aceite_online) {
			this.p_aceite_online = p_aceite_online;
		}
	
		public String getP_sucesso() {
			return p_sucesso;
		}
	
		public void setP_sucesso(String p_sucesso) {
			this.p_sucesso = p_sucesso;
		}
	
		public String getP_campo() {
			return p_campo;
		}
	
		public void setP_campo(String p_campo) {
			this.p_campo = p_campo;
		}
	
		public String getP_mensagem() {
			return p_mensagem;
		}
	
		public void setP_mensagem(String p_mensagem) {
			this.p_mensagem = p_mensagem;
		}
	
		public String getP_ensbas() {
			return p_ensbas;
		}
	
		public void setP_ensbas(String p_ensbas) {
			this.p_ensbas = p_ensbas;
		}
	
		public String getP_vermaxreprov() {
			return p_vermaxreprov;
		}
	
		public void setP_vermaxreprov(String p_vermaxreprov) {
			this.p_vermaxreprov = p_vermaxreprov;
		}
	
		public String getP_vervaga() {
			return p_vervaga;
		}
	
		public void setP_vervaga(String p_vervaga) {
			this.p_vervaga = p_vervaga;
		}
	
		public String getP_vergrade() {
			return p_vergrade;
		}
	
		public void setP_vergrade(String p_vergrade) {
			this.p_vergrade = p_vergrade;
		}
	
		public String getP_verhorario() {
			return p_verhorario;
		}
	
		public void setP_verhorario(String p_verhorario) {
			this.p_verhorario = p_verhorario;
		}
	
		public String getP_verprereq() {
			return p_verprereq;
		}
	
		public void setP_verprereq(String p_verprereq) {
			this.p_verprereq = p_verprereq;
		}
	
		public String getP_verlimcredito() {
			return p_verlimcredito;
		}
	
		public void setP_verlimcredito(String p_verlimcredito) {
			this.p_verlimcredito = p_verlimcredito;
		}
	
		public String getP_verdiscipadap() {
			return p_verdiscipadap;
		}
	
		public void setP_verdiscipadap(String p_verdiscipadap) {
			this.p_verdiscipadap = p_verdiscipadap;
		}
	
		public String getP_verplanoestudo() {
			return p_verplanoestudo;
		}
	
		public void setP_verplanoestudo(String p_verplanoestudo) {
			this.p_verplanoestudo = p_verplanoestudo;
		}
	
		public String getP_grupo_eletiva() {
			return p_grupo_eletiva;
		}
	
		public void setP_grupo_eletiva(String p_grupo_eletiva) {
			this.p_grupo_eletiva = p_grupo_eletiva;
		}
	
		public Date getP_dt_confirmacao() {
			return p_dt_confirmacao;
		}
	
		public void setP_dt_confirmacao(Date p_dt_confirmacao) {
			this.p_dt_confirmacao = p_dt_confirmacao;
		}
	
		public String getP_contexto() {
			return p_contexto;
		}
	
		public void setP_contexto(String p_contexto) {
			this.p_contexto = p_contexto;
		}
	
		/**
		 * Builds a multi-line dump: a header line with the runtime class, then one "name = value"
		 * line for each field declared in Params, read by reflection after setAccessible. A field
		 * that cannot be read shows a blank instead of failing the call. Line order follows
		 * getDeclaredFields, whose order the Java API does not guarantee.
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			Method[] metodos = this.getClass().getMethods();
			Field[] campos = this.getClass().getDeclaredFields();
			if (campos != null && campos.length > 0) {
				Field campo = null;
				for (int i = 0; i < campos.length; i++) {
					campo = campos[i];
					campo.setAccessible(true);
					buffer.append(campo.getName());
					buffer.append(" = ");
					try {
						// StringBuffer.append(Object) writes null as the text "null", so unset
						// fields appear as "name = null".
						buffer.append(campo.get(this));
					} catch (Exception e) {
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}

	/**
	 * rep and pars are both checked with Validacoes.validarCampoObrigatorio before any statement
	 * is created. When the method returns normally, pars holds the three output values from the
	 * procedure.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try{
			// Builds the JDBC escape "{call PRE_MATRICULA_UPDATE(?,...,?)}" with 45 placeholders:
			// 44 appends of "?," and a final "?)}". The count must match the highest index bound
			// below, so adding an argument means adding a placeholder and shifting every later
			// index.
			StringBuilder sb = new StringBuilder();
			sb.append("{call PRE_MATRICULA_UPDATE(");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?,");
			sb.append("?)}");
			// rep supplies the CallableStatement. From here on the finally block is responsible
			// for closing it.
			stmt = rep.createStoredProcedure(sb.toString());
			// Indexes follow the Params field order exactly. String values are passed through
			// unchanged, including null.
			stmt.setString(1,pars.getP_sessao_id());
			stmt.setString(2,pars.getP_aluno_old());
			stmt.setString(3,pars.getP_disciplina_old());
			// Each BigDecimal is tested for null first, because setScale on null would throw a
			// NullPointerException; null is bound as null. Otherwise HALF_UP rounding to scale 0
			// applies: 2023.5 becomes 2024 and 1.4 becomes 1.
			stmt.setBigDecimal(4,pars.getP_ano_old()==null?null:pars.getP_ano_old().setScale(0,RoundingMode.HALF_UP));
			stmt.setBigDecimal(5,pars.getP_semestre_old()==null?null:pars.getP_semestre_old().setScale(0,RoundingMode.HALF_UP));
			stmt.setString(6,pars.getP_confirmada_old());
			stmt.setString(7,pars.getP_aluno());
			stmt.setString(8,pars.getP_disciplina());
			stmt.setString(9,pars.getP_turma());
			stmt.setBigDecimal(10,pars.getP_ano()==null?null:pars.getP_ano().setScale(0,RoundingMode.HALF_UP));
			stmt.setBigDecimal(11,pars.getP_semestre()==null?null:pars.getP_semestre().setScale(0,RoundingMode.HALF_UP));
			stmt.setString(12,pars.getP_subturma1());
			stmt.setString(13,pars.getP_subturma2());
			stmt.setBigDecimal(14,pars.getP_serie_ideal()==null?null:pars.getP_serie_ideal().setScale(0,RoundingMode.HALF_UP));
			stmt.setString(15,pars.getP_mens_erro());
			stmt.setBigDecimal(16,pars.getP_lanc_deb()==null?null:pars.getP_lanc_deb().setScale(0,RoundingMode.HALF_UP));
			stmt.setString(17,pars.getP_confirmada());
			stmt.setString(18,pars.getP_dispensada());
			stmt.setString(19,pars.getP_manual());
			stmt.setString(20,pars.getP_cobranca_sep());
			stmt.setBigDecimal(21,pars.getP_serie_calculo()==null?null:pars.getP_serie_calculo().setScale(0,RoundingMode.HALF_UP));
			// Converts through getTime() milliseconds, so the time of day is kept; a null date is
			// bound as null.
			stmt.setTimestamp(22,pars.getP_dt_insercao()==null?null:new Timestamp(pars.getP_dt_insercao().getTime()));
			stmt.setString(23,pars.getP_sit_detalhe());
			stmt.setString(24,pars.getP_confirma_lider());
			stmt.setString(25,pars.getP_opcao());
			stmt.setString(26,pars.getP_disciplina_subst());
			stmt.setString(27,pars.getP_turma_subst());
			stmt.setString(28,pars.getP_alocado());
			stmt.setString(29,pars.getP_obs());
			stmt.setString(30,pars.getP_aceite_online());
			// Positions 31 to 33 are in-out. The input value is set first and the position is then
			// registered as an output, CHAR for 31 and VARCHAR for 32 and 33. JDBC requires that
			// registration before getString can read an output value.
			stmt.setString(31,pars.getP_sucesso());
			stmt.registerOutParameter(31, Types.CHAR);
			stmt.setString(32,pars.getP_campo());
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.setString(33,pars.getP_mensagem());
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.setString(34,pars.getP_ensbas());
			stmt.setString(35,pars.getP_vermaxreprov());
			stmt.setString(36,pars.getP_vervaga());
			stmt.setString(37,pars.getP_vergrade());
			stmt.setString(38,pars.getP_verhorario());
			stmt.setString(39,pars.getP_verprereq());
			stmt.setString(40,pars.getP_verlimcredito());
			stmt.setString(41,pars.getP_verdiscipadap());
			stmt.setString(42,pars.getP_verplanoestudo());
			stmt.setString(43,pars.getP_grupo_eletiva());
			stmt.setTimestamp(44,pars.getP_dt_confirmacao()==null?null:new Timestamp(pars.getP_dt_confirmacao().getTime()));
			stmt.setString(45,pars.getP_contexto());
			// Output parameters are read only after execute returns, which is when JDBC makes them
			// available.
			stmt.execute();
			// Replaces the caller's input values for these three fields with the procedure's
			// outputs, which may be null.
			pars.setP_sucesso(stmt.getString(31));
			pars.setP_campo(stmt.getString(32));
			pars.setP_mensagem(stmt.getString(33));
			stmt.close();
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				// Only the driver's message is carried into TechneApplicationException; the
				// SQLException is not attached as its cause, unlike on the close failure below.
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}finally{
			// Runs on every exit path, including when binding or execute throws, so the statement
			// is released. A failure while closing is wrapped with its cause attached.
			if(stmt!=null){
				try{
					stmt.close();
				}catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
