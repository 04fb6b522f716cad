/*
 * Calls the database stored procedure PRE_MATRICULA_INSERT with forty positional parameters, which
 * are carried in the mutable Params bean. execute checks that the repository and the bean are
 * present and binds each bean field to its position in the call. It then runs the call and writes
 * the three output values back into the same bean, so callers read p_sucesso, p_campo and
 * p_mensagem from the object they passed in once execute returns. Any SQLException raised along
 * the way reaches the caller as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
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
 * Has only static members and keeps no state between calls, so each call to execute stands on its
 * own.
 */
public class Pre_matricula_insert {

	/**
	 * Fields match call positions 1 to 40 in execute. A field added here is only sent if execute
	 * binds it, and the call string must gain a matching placeholder at the same position.
	 */
	public static class Params {

		private String p_sessao_id;
		private String p_aluno;
		private String p_disciplina;
		private String p_turma;
		/**
		 * Numeric fields are rounded to whole numbers before binding, so fractional digits set
		 * here never reach the procedure.
		 */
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
		 * Converted to a Timestamp when bound, keeping the milliseconds of this Date; null is sent
		 * as SQL NULL.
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
		 * With p_campo and p_mensagem, this is sent as input and then replaced by the procedure's
		 * output after the call.
		 */
		private String p_sucesso;
		private String p_campo;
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

		public Params() {

		}

		public String getP_sessao_id() {

			return this.p_sessao_id;
		}

		public void setP_sessao_id(String p_sessao_id) {

			this.p_sessao_id = p_sessao_id;
		}

		public String getP_aluno() {

			return this.p_aluno;
		}

		public void setP_aluno(String p_aluno) {

			this.p_aluno = p_aluno;
		}

		public String getP_disciplina() {

			return this.p_disciplina;
		}

		public void setP_disciplina(String p_disciplina) {

			this.p_disciplina = p_disciplina;
		}

		public String getP_turma() {

			return this.p_turma;
		}

		public void setP_turma(String p_turma) {

			this.p_turma = p_turma;
		}

		public BigDecimal getP_ano() {

			return this.p_ano;
		}

		public void setP_ano(BigDecimal p_ano) {

			this.p_ano = p_ano;
		}

		public BigDecimal getP_semestre() {

			return this.p_semestre;
		}

		public void setP_semestre(BigDecimal p_semestre) {

			this.p_semestre = p_semestre;
		}

		public String getP_subturma1() {

			return this.p_subturma1;
		}

		public void setP_subturma1(String p_subturma1) {

			this.p_subturma1 = p_subturma1;
		}

		public String getP_subturma2() {

			return this.p_subturma2;
		}

		public void setP_subturma2(String p_subturma2) {

			this.p_subturma2 = p_subturma2;
		}

		public BigDecimal getP_serie_ideal() {

			return this.p_serie_ideal;
		}

		public void setP_serie_ideal(BigDecimal p_serie_ideal) {

			this.p_serie_ideal = p_serie_ideal;
		}

		public String getP_mens_erro() {

			return this.p_mens_erro;
		}

		public void setP_mens_erro(String p_mens_erro) {

			this.p_mens_erro = p_mens_erro;
		}

		public BigDecimal getP_lanc_deb() {

			return this.p_lanc_deb;
		}

		public void setP_lanc_deb(BigDecimal p_lanc_deb) {

			this.p_lanc_deb = p_lanc_deb;
		}

		public String getP_confirmada() {

			return this.p_confirmada;
		}

		public void setP_confirmada(String p_confirmada) {

			this.p_confirmada = p_confirmada;
		}

		public String getP_dispensada() {

			return this.p_dispensada;
		}

		public void setP_dispensada(String p_dispensada) {

			this.p_dispensada = p_dispensada;
		}

		public String getP_manual() {

			return this.p_manual;
		}

		public void setP_manual(String p_manual) {

			this.p_manual = p_manual;
		}

		public String getP_cobranca_sep() {

			return this.p_cobranca_sep;
		}

		public void setP_cobranca_sep(String p_cobranca_sep) {

			this.p_cobranca_sep = p_cobranca_sep;
		}

		public BigDecimal getP_serie_calculo() {

			return this.p_serie_calculo;
		}

		public void setP_serie_calculo(BigDecimal p_serie_calculo) {

			this.p_serie_calculo = p_serie_calculo;
		}

		public Date getP_dt_insercao() {

			return this.p_dt_insercao;
		}

		public void setP_dt_insercao(Date p_dt_insercao) {

			this.p_dt_insercao = p_dt_insercao;
		}

		public String getP_sit_detalhe() {

			return this.p_sit_detalhe;
		}

		public void setP_sit_detalhe(String p_sit_detalhe) {

			this.p_sit_detalhe = p_sit_detalhe;
		}

		public String getP_confirma_lider() {

			return this.p_confirma_lider;
		}

		public void setP_confirma_lider(String p_confirma_lider) {

			this.p_confirma_lider = p_confirma_lider;
		}

		public String getP_opcao() {

			return this.p_opcao;
		}

		public void setP_opcao(String p_opcao) {

			this.p_opcao = p_opcao;
		}

		public String getP_disciplina_subst() {

			return this.p_disciplina_subst;
		}

		public void setP_disciplina_subst(String p_disciplina_subst) {

			this.p_disciplina_subst = p_disciplina_subst;
		}

		public String getP_turma_subst() {

			return this.p_turma_subst;
		}

		public void setP_turma_subst(String p_turma_subst) {

			this.p_turma_subst = p_turma_subst;
		}

		public String getP_alocado() {

			return this.p_alocado;
		}

		public void setP_alocado(String p_alocado) {

			this.p_alocado = p_alocado;
		}

		public String getP_obs() {

			return this.p_obs;
		}

		public void setP_obs(String p_obs) {

			this.p_obs = p_obs;
		}

		public String getP_aceite_online() {

			return this.p_aceite_online;
		}

		public void setP_aceite_online(String p_aceite_online) {

			this.p_aceite_online = p_aceite_online;
		}

		public String getP_sucesso() {

			return this.p_sucesso;
		}

		public void setP_sucesso(String p_sucesso) {

			this.p_sucesso = p_sucesso;
		}

		public String getP_campo() {

			return this.p_campo;
		}

		public void setP_campo(String p_campo) {

			this.p_campo = p_campo;
		}

		public String getP_mensagem() {

			return this.p_mensagem;
		}

		public void setP_mensagem(String p_mensagem) {

			this.p_mensagem = p_mensagem;
		}

		public String getP_ensbas() {

			return this.p_ensbas;
		}

		public void setP_ensbas(String p_ensbas) {

			this.p_ensbas = p_ensbas;
		}

		public String getP_vermaxreprov() {

			return this.p_vermaxreprov;
		}

		public void setP_vermaxreprov(String p_vermaxreprov) {

			this.p_vermaxreprov = p_vermaxreprov;
		}

		public String getP_vervaga() {

			return this.p_vervaga;
		}

		public void setP_vervaga(String p_vervaga) {

			this.p_vervaga = p_vervaga;
		}

		public String getP_vergrade() {

			return this.p_vergrade;
		}

		public void setP_vergrade(String p_vergrade) {

			this.p_vergrade = p_vergrade;
		}

		public String getP_verhorario() {

			return this.p_verhorario;
		}

		public void setP_verhorario(String p_verhorario) {

			this.p_verhorario = p_verhorario;
		}

		public String getP_verprereq() {

			return this.p_verprereq;
		}

		public void setP_verprereq(String p_verprereq) {

			this.p_verprereq = p_verprereq;
		}

		public String getP_verlimcredito() {

			return this.p_verlimcredito;
		}

		public void setP_verlimcredito(String p_verlimcredito) {

			this.p_verlimcredito = p_verlimcredito;
		}

		public String getP_verdiscipadap() {

			return this.p_verdiscipadap;
		}

		public void setP_verdiscipadap(String p_verdiscipadap) {

			this.p_verdiscipadap = p_verdiscipadap;
		}

		public String getP_verplanoestudo() {

			return this.p_verplanoestudo;
		}

		public void setP_verplanoestudo(String p_verplanoestudo) {

			this.p_verplanoestudo = p_verplanoestudo;
		}

		public String getP_grupo_eletiva() {

			return this.p_grupo_eletiva;
		}

		public void setP_grupo_eletiva(String p_grupo_eletiva) {

			this.p_grupo_eletiva = p_grupo_eletiva;
		}

		public Date getP_dt_confirmacao() {

			return this.p_dt_confirmacao;
		}

		public void setP_dt_confirmacao(Date p_dt_confirmacao) {

			this.p_dt_confirmacao = p_dt_confirmacao;
		}

		public String getP_contexto() {

			return this.p_contexto;
		}

		public void setP_contexto(String p_contexto) {

			this.p_contexto = p_contexto;
		}

		/**
		 * Lists every field this class declares by reflection, so new fields show up without
		 * changes here. The JVM does not promise the order that getDeclaredFields returns.
		 */
		@Override
		public String toString() {

			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();
			if ((fields != null) && (fields.length > 0)) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					// The fields are private, so reflective reads need access switched on first.
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						buffer.append(field.get(this));
					} catch (Exception e) {
						// A field whose read fails prints as a blank instead of aborting the whole
						// string.
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}

	/**
	 * Binds every field of pars in a fixed order, runs the procedure, and copies its outputs back
	 * into pars. Both arguments are passed to Validacoes before any statement is created.
	 */
	public static void execute(Repositorio rep, Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;
		try {

			// The escape syntax holds forty placeholders, and each index from 1 to 40 is bound
			// below. A position left unset or registered twice changes what the driver sends.
			stmt = rep.createStoredProcedure(
					"{call PRE_MATRICULA_INSERT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			stmt.setString(3, pars.getP_disciplina());
			stmt.setString(4, pars.getP_turma());
			// HALF_UP with scale 0 rounds 2024.5 to 2025 and 1.4 to 1. A null value skips
			// setScale, which would otherwise throw, and is bound as null.
			stmt.setBigDecimal(5, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getP_subturma1());
			stmt.setString(8, pars.getP_subturma2());
			stmt.setBigDecimal(9, pars.getP_serie_ideal() == null ? null : pars.getP_serie_ideal().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(10, pars.getP_mens_erro());
			// Gets the same whole-number rounding as the other numeric fields, so a value of 12.5
			// is sent as 13.
			stmt.setBigDecimal(11, pars.getP_lanc_deb() == null ? null : pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(12, pars.getP_confirmada());
			stmt.setString(13, pars.getP_dispensada());
			stmt.setString(14, pars.getP_manual());
			stmt.setString(15, pars.getP_cobranca_sep());
			stmt.setBigDecimal(16, pars.getP_serie_calculo() == null ? null : pars.getP_serie_calculo().setScale(0, RoundingMode.HALF_UP));
			// java.util.Date is wrapped in java.sql.Timestamp through its epoch milliseconds,
			// because setTimestamp needs the JDBC type.
			stmt.setTimestamp(17, pars.getP_dt_insercao() == null ? null : new Timestamp(pars.getP_dt_insercao().getTime()));
			stmt.setString(18, pars.getP_sit_detalhe());
			stmt.setString(19, pars.getP_confirma_lider());
			stmt.setString(20, pars.getP_opcao());
			stmt.setString(21, pars.getP_disciplina_subst());
			stmt.setString(22, pars.getP_turma_subst());
			stmt.setString(23, pars.getP_alocado());
			stmt.setString(24, pars.getP_obs());
			stmt.setString(25, pars.getP_aceite_online());
			stmt.setString(26, pars.getP_sucesso());
			// Setting a value and then registering the same index as output makes positions 26 to
			// 28 in-out. The bean's current value goes in and the procedure's value comes back; 26
			// is read as CHAR and the other two as VARCHAR.
			stmt.registerOutParameter(26, Types.CHAR);
			stmt.setString(27, pars.getP_campo());
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.setString(28, pars.getP_mensagem());
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.setString(29, pars.getP_ensbas());
			stmt.setString(30, pars.getP_vermaxreprov());
			stmt.setString(31, pars.getP_vervaga());
			stmt.setString(32, pars.getP_vergrade());
			stmt.setString(33, pars.getP_verhorario());
			stmt.setString(34, pars.getP_verprereq());
			stmt.setString(35, pars.getP_verlimcredito());
			stmt.setString(36, pars.getP_verdiscipadap());
			stmt.setString(37, pars.getP_verplanoestudo());
			stmt.setString(38, pars.getP_grupo_eletiva());
			// Same Date to Timestamp conversion as position 17, with null kept as null.
			stmt.setTimestamp(39, pars.getP_dt_confirmacao() == null ? null : new Timestamp(pars.getP_dt_confirmacao().getTime()));
			stmt.setString(40, pars.getP_contexto());
			// Output values can only be read after this call completes, which is why the copying
			// into pars comes after it.
			stmt.execute();

			// These setters overwrite the values that were just sent. If the same Params is reused
			// for another call, the previous outputs become that call's inputs for positions 26 to
			// 28.
			pars.setP_sucesso(stmt.getString(26));
			pars.setP_campo(stmt.getString(27));
			pars.setP_mensagem(stmt.getString(28));

			stmt.close();

		} catch (SQLException e) {

			// A SQLException from any step, whether binding, executing or reading outputs, reaches
			// the caller as a TechneApplicationException built from the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} finally {

			// Runs whether the call succeeded or failed, so the statement is closed even when
			// binding or execution throws. Under JDBC, closing a statement that is already closed
			// has no effect.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// By Java's rules, an exception thrown from this finally block replaces any
					// exception already thrown by the catch block above.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
