/*
 * Runs the stored procedure A_APOU_LY_MATRICULA for one call, with the caller's data held in a
 * Params object. Params carries 23 fields prefixed "old", the same 23 names without the prefix,
 * plus erro and cumpriu_grupo. execute checks both arguments, gets a CallableStatement from the
 * Repositorio, binds the 48 parameters in a fixed positional order, runs the call and writes
 * output parameter 1 back into erro on the same Params instance. The caller therefore fills Params
 * before execute and reads getErro afterwards. Any SQLException comes out as a
 * TechneApplicationException carrying its message.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_apou_ly_matricula {

	/**
	 * A mutable holder for every argument of the procedure call; execute reads it through the
	 * getters and, after the call, writes erro back through setErro.
	 */
	public static class Params {
		/**
		 * Sent as input at position 1 and then overwritten with the procedure's output at that
		 * position, so any value set before the call is replaced.
		 */
		private String erro;
		/**
		 * The old-prefixed fields are bound to positions 2 through 24, in the same order they are
		 * declared here.
		 */
		private String oldaluno;
		private String olddisciplina;
		private String oldturma;
		private BigDecimal oldano;
		private BigDecimal oldsemestre;
		private String oldsit_matricula;
		private String oldconceito_fim;
		private BigDecimal oldconceito_fim_num;
		private BigDecimal oldtot_aulas;
		private String oldobs;
		private BigDecimal oldperc_presfim;
		private BigDecimal oldlanc_deb;
		private Date olddt_ultalt;
		private String oldsubturma1;
		private String oldsubturma2;
		private String oldcobranca_sep;
		private String oldsit_detalhe;
		private BigDecimal oldserie_calculo;
		private Date olddt_insercao;
		private Date olddt_matricula;
		private BigDecimal oldnum_chamada;
		private String oldgrupo_eletiva;
		private Date olddt_reabertura;
		/**
		 * The unprefixed fields repeat the old-prefixed list name for name and go to positions 25
		 * through 47, each 23 positions after its old counterpart (aluno at 25 pairs with oldaluno
		 * at 2).
		 */
		private String aluno;
		private String disciplina;
		private String turma;
		private BigDecimal ano;
		private BigDecimal semestre;
		private String sit_matricula;
		private String conceito_fim;
		private BigDecimal conceito_fim_num;
		private BigDecimal tot_aulas;
		private String obs;
		private BigDecimal perc_presfim;
		private BigDecimal lanc_deb;
		private Date dt_ultalt;
		private String subturma1;
		private String subturma2;
		private String cobranca_sep;
		private String sit_detalhe;
		private BigDecimal serie_calculo;
		private Date dt_insercao;
		private Date dt_matricula;
		private BigDecimal num_chamada;
		private String grupo_eletiva;
		private Date dt_reabertura;
		/**
		 * Has no old counterpart and is bound last, at position 48.
		 */
		private String cumpriu_grupo;
		
		
		public String getErro() {
			return erro;
		}

		
		public void setErro(String erro) {
			this.erro = erro;
		}

		
		public String getOldaluno() {
			return oldaluno;
		}

		
		public void setOldaluno(String oldaluno) {
			this.oldaluno = oldaluno;
		}

		
		public String getOlddisciplina() {
			return olddisciplina;
		}

		
		public void setOlddisciplina(String olddisciplina) {
			this.olddisciplina = olddisciplina;
		}

		
		public String getOldturma() {
			return oldturma;
		}

		
		public void setOldturma(String oldturma) {
			this.oldturma = oldturma;
		}

		
		public BigDecimal getOldano() {
			return oldano;
		}

		
		public void setOldano(BigDecimal oldano) {
			this.oldano = oldano;
		}

		
		public BigDecimal getOldsemestre() {
			return oldsemestre;
		}

		
		public void setOldsemestre(BigDecimal oldsemestre) {
			this.oldsemestre = oldsemestre;
		}

		
		public String getOldsit_matricula() {
			return oldsit_matricula;
		}

		
		public void setOldsit_matricula(String oldsit_matricula) {
			this.oldsit_matricula = oldsit_matricula;
		}

		
		public String getOldconceito_fim() {
			return oldconceito_fim;
		}

		
		public void setOldconceito_fim(String oldconceito_fim) {
			this.oldconceito_fim = oldconceito_fim;
		}

		
		public BigDecimal getOldconceito_fim_num() {
			return oldconceito_fim_num;
		}

		
		public void setOldconceito_fim_num(BigDecimal oldconceito_fim_num) {
			this.oldconceito_fim_num = oldconceito_fim_num;
		}

		
		public BigDecimal getOldtot_aulas() {
			return oldtot_aulas;
		}

		
		public void setOldtot_aulas(BigDecimal oldtot_aulas) {
			this.oldtot_aulas = oldtot_aulas;
		}

		
		public String getOldobs() {
			return oldobs;
		}

		
		public void setOldobs(String oldobs) {
			this.oldobs = oldobs;
		}

		
		public BigDecimal getOldperc_presfim() {
			return oldperc_presfim;
		}

		
		public void setOldperc_presfim(BigDecimal oldperc_presfim) {
			this.oldperc_presfim = oldperc_presfim;
		}

		
		public BigDecimal getOldlanc_deb() {
			return oldlanc_deb;
		}

		
		public void setOldlanc_deb(BigDecimal oldlanc_deb) {
			this.oldlanc_deb = oldlanc_deb;
		}

		
		public Date getOlddt_ultalt() {
			return olddt_ultalt;
		}

		
		public void setOlddt_ultalt(Date olddt_ultalt) {
			this.olddt_ultalt = olddt_ultalt;
		}

		
		public String getOldsubturma1() {
			return oldsubturma1;
		}

		
		public void setOldsubturma1(String oldsubturma1) {
			this.oldsubturma1 = oldsubturma1;
		}

		
		public String getOldsubturma2() {
			return oldsubturma2;
		}

		
		public void setOldsubturma2(String oldsubturma2) {
			this.oldsubturma2 = oldsubturma2;
		}

		
		public String getOldcobranca_sep() {
			return oldcobranca_sep;
		}

		
		public void setOldcobranca_sep(String oldcobranca_sep) {
			this.oldcobranca_sep = oldcobranca_sep;
		}

		
		public String getOldsit_detalhe() {
			return oldsit_detalhe;
		}

		
		public void setOldsit_detalhe(String oldsit_detalhe) {
			this.oldsit_detalhe = oldsit_detalhe;
		}

		
		public BigDecimal getOldserie_calculo() {
			return oldserie_calculo;
		}

		
		public void setOldserie_calculo(BigDecimal oldserie_calculo) {
			this.oldserie_calculo = oldserie_calculo;
		}

		
		public Date getOlddt_insercao() {
			return olddt_insercao;
		}

		
		public void setOlddt_insercao(Date olddt_insercao) {
			this.olddt_insercao = olddt_insercao;
		}

		
		public Date getOlddt_matricula() {
			return olddt_matricula;
		}

		
		public void setOlddt_matricula(Date olddt_matricula) {
			this.olddt_matricula = olddt_matricula;
		}

		
		public BigDecimal getOldnum_chamada() {
			return oldnum_chamada;
		}

		
		public void setOldnum_chamada(BigDecimal oldnum_chamada) {
			this.oldnum_chamada = oldnum_chamada;
		}

		
		public String getOldgrupo_eletiva() {
			return oldgrupo_eletiva;
		}

		
		public void setOldgrupo_eletiva(String oldgrupo_eletiva) {
			this.oldgrupo_eletiva = oldgrupo_eletiva;
		}

		
		public Date getOlddt_reabertura() {
			return olddt_reabertura;
		}

		
		public void setOlddt_reabertura(Date olddt_reabertura) {
			this.olddt_reabertura = olddt_reabertura;
		}

		
		public String getAluno() {
			return aluno;
		}

		
		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		
		public String getDisciplina() {
			return disciplina;
		}

		
		public void setDisciplina(String disciplina) {
			this.disciplina = disciplina;
		}

		
		public String getTurma() {
			return turma;
		}

		
		public void setTurma(String turma) {
			this.turma = turma;
		}

		
		public BigDecimal getAno() {
			return ano;
		}

		
		public void setAno(BigDecimal ano) {
			this.ano = ano;
		}

		
		public BigDecimal getSemestre() {
			return semestre;
		}

		
		public void setSemestre(BigDecimal semestre) {
			this.semestre = semestre;
		}

		
		public String getSit_matricula() {
			return sit_matricula;
		}

		
		public void setSit_matricula(String sit_matricula) {
			this.sit_matricula = sit_matricula;
		}

		
		public String getConceito_fim() {
			return conceito_fim;
		}

		
		public void setConceito_fim(String conceito_fim) {
			this.conceito_fim = conceito_fim;
		}

		
		public BigDecimal getConceito_fim_num() {
			return conceito_fim_num;
		}

		
		public void setConceito_fim_num(BigDecimal conceito_fim_num) {
			this.conceito_fim_num = conceito_fim_num;
		}

		
		public BigDecimal getTot_aulas() {
			return tot_aulas;
		}

		
		public void setTot_aulas(BigDecimal tot_aulas) {
			this.tot_aulas = tot_aulas;
		}

		
		public String getObs() {
			return obs;
		}

		
		public void setObs(String obs) {
			this.obs = obs;
		}

		
		public BigDecimal getPerc_presfim() {
			return perc_presfim;
		}

		
		public void setPerc_presfim(BigDecimal perc_presfim) {
			this.perc_presfim = perc_presfim;
		}

		
		public BigDecimal getLanc_deb() {
			return lanc_deb;
		}

		
		public void setLanc_deb(BigDecimal lanc_deb) {
			this.lanc_deb = lanc_deb;
		}

		
		public Date getDt_ultalt() {
			return dt_ultalt;
		}

		
		public void setDt_ultalt(Date dt_ultalt) {
			this.dt_ultalt = dt_ultalt;
		}

		
		public String getSubturma1() {
			return subturma1;
		}

		
		public void setSubturma1(String subturma1) {
			this.subturma1 = subturma1;
		}

		
		public String getSubturma2() {
			return subturma2;
		}

		
		public void setSubturma2(String subturma2) {
			this.subturma2 = subturma2;
		}

		
		public String getCobranca_sep() {
			return cobranca_sep;
		}

		
		public void setCobranca_sep(String cobranca_sep) {
			this.cobranca_sep = cobranca_sep;
		}

		
		public String getSit_detalhe() {
			return sit_detalhe;
		}

		
		public void setSit_detalhe(String sit_detalhe) {
			this.sit_detalhe = sit_detalhe;
		}

		
		public BigDecimal getSerie_calculo() {
			return serie_calculo;
		}

		
		public void setSerie_calculo(BigDecimal serie_calculo) {
			this.serie_calculo = serie_calculo;
		}

		
		public Date getDt_insercao() {
			return dt_insercao;
		}

		
		public void setDt_insercao(Date dt_insercao) {
			this.dt_insercao = dt_insercao;
		}

		
		public Date getDt_matricula() {
			return dt_matricula;
		}

		
		public void setDt_matricula(Date dt_matricula) {
			this.dt_matricula = dt_matricula;
		}

		
		public BigDecimal getNum_chamada() {
			return num_chamada;
		}

		
		public void setNum_chamada(BigDecimal num_chamada) {
			this.num_chamada = num_chamada;
		}

		
		public String getGrupo_eletiva() {
			return grupo_eletiva;
		}

		
		public void setGrupo_eletiva(String grupo_eletiva) {
			this.grupo_eletiva = grupo_eletiva;
		}

		
		public Date getDt_reabertura() {
			return dt_reabertura;
		}

		
		public void setDt_reabertura(Date dt_reabertura) {
			this.dt_reabertura = dt_reabertura;
		}

		
		public String getCumpriu_grupo() {
			return cumpriu_grupo;
		}

		
		public void setCumpriu_grupo(String cumpriu_grupo) {
			this.cumpriu_grupo = cumpriu_grupo;
		}


		/**
		 * Builds a multi-line dump: a leading line separator, a header line holding the class,
		 * then one "name = value" line per field declared in Params.
		 */
		@Override
		public String toString() {
			
			final String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			// Only fields declared directly in Params are returned, private ones included.
			// Reflection does not promise declaration order, so the output order is not guaranteed
			// either.
			final Field[] fields = this.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i = 0; i < fields.length; i++) {
					field = fields[i];
					// Required before get() on a private field; without it the read would throw
					// and every value would print as a blank.
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try {
						// Appending the Object uses String.valueOf, so null fields print as "null"
						// and Dates print through Date.toString.
						buffer.append(field.get(this));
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
	 * Rejects a missing repository or Params through Validacoes before any database work. On
	 * success it leaves the procedure's output in pars.erro; on SQL failure it throws instead.
	 */
	public static void execute(final Repositorio rep, final Params pars) {

		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			// The placeholder count must match the 48 positions bound below. Adding a field to
			// Params means adding one "?" here and shifting every later index.
			stmt = rep.createStoredProcedure("{call A_APOU_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getErro());
			// Setting and registering the same index makes position 1 an in/out parameter; it is
			// the only position read back after the call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.setString(2, pars.getOldaluno());
			stmt.setString(3, pars.getOlddisciplina());
			stmt.setString(4, pars.getOldturma());
			// Whole-number parameters are rounded to scale 0 with HALF_UP, so 2.5 becomes 3 and
			// 1.4 becomes 1. A null value is passed through as null instead of being dereferenced.
			stmt.setBigDecimal(5, pars.getOldano() == null ? null : pars.getOldano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getOldsemestre() == null ? null : pars.getOldsemestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(7, pars.getOldsit_matricula());
			stmt.setString(8, pars.getOldconceito_fim());
			// Scale 2 with HALF_UP: 7.455 becomes 7.46 and 7.454 becomes 7.45. The unprefixed
			// counterpart at position 32 uses the same scale.
			stmt.setBigDecimal(9, pars.getOldconceito_fim_num() == null ? null : pars.getOldconceito_fim_num().setScale(2, RoundingMode.HALF_UP));
			stmt.setBigDecimal(10, pars.getOldtot_aulas() == null ? null : pars.getOldtot_aulas().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(11, pars.getOldobs());
			// Scale 4 with HALF_UP: 0.123456 becomes 0.1235. Position 35 uses the same scale.
			stmt.setBigDecimal(12, pars.getOldperc_presfim() == null ? null : pars.getOldperc_presfim().setScale(4, RoundingMode.HALF_UP));
			stmt.setBigDecimal(13, pars.getOldlanc_deb() == null ? null : pars.getOldlanc_deb().setScale(0, RoundingMode.HALF_UP));
			// java.util.Date is turned into a java.sql.Timestamp from its millisecond value, so
			// the time of day is kept rather than cut down to a date.
			stmt.setTimestamp(14, pars.getOlddt_ultalt() == null ? null : new java.sql.Timestamp(pars.getOlddt_ultalt().getTime()));
			stmt.setString(15, pars.getOldsubturma1());
			stmt.setString(16, pars.getOldsubturma2());
			stmt.setString(17, pars.getOldcobranca_sep());
			stmt.setString(18, pars.getOldsit_detalhe());
			stmt.setBigDecimal(19, pars.getOldserie_calculo() == null ? null : pars.getOldserie_calculo().setScale(0, RoundingMode.HALF_UP));
			stmt.setTimestamp(20, pars.getOlddt_insercao() == null ? null : new java.sql.Timestamp(pars.getOlddt_insercao().getTime()));
			stmt.setTimestamp(21, pars.getOlddt_matricula() == null ? null : new java.sql.Timestamp(pars.getOlddt_matricula().getTime()));
			stmt.setBigDecimal(22, pars.getOldnum_chamada() == null ? null : pars.getOldnum_chamada().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(23, pars.getOldgrupo_eletiva());
			stmt.setTimestamp(24, pars.getOlddt_reabertura() == null ? null : new java.sql.Timestamp(pars.getOlddt_reabertura().getTime()));
			// The second block starts here and mirrors positions 2 to 24 type for type and scale
			// for scale; keep the two blocks in step when either changes.
			stmt.setString(25, pars.getAluno());
			stmt.setString(26, pars.getDisciplina());
			stmt.setString(27, pars.getTurma());
			stmt.setBigDecimal(28, pars.getAno() == null ? null : pars.getAno().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(29, pars.getSemestre() == null ? null : pars.getSemestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(30, pars.getSit_matricula());
			stmt.setString(31, pars.getConceito_fim());
			stmt.setBigDecimal(32, pars.getConceito_fim_num() == null ? null : pars.getConceito_fim_num().setScale(2, RoundingMode.HALF_UP));
			stmt.setBigDecimal(33, pars.getTot_aulas() == null ? null : pars.getTot_aulas().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(34, pars.getObs());
			stmt.setBigDecimal(35, pars.getPerc_presfim() == null ? null : pars.getPerc_presfim().setScale(4, RoundingMode.HALF_UP));
			stmt.setBigDecimal(36, pars.getLanc_deb() == null ? null : pars.getLanc_deb().setScale(0, RoundingMode.HALF_UP));
			stmt.setTimestamp(37, pars.getDt_ultalt() == null ? null : new java.sql.Timestamp(pars.getDt_ultalt().getTime()));
			stmt.setString(38, pars.getSubturma1());
			stmt.setString(39, pars.getSubturma2());
			stmt.setString(40, pars.getCobranca_sep());
			stmt.setString(41, pars.getSit_detalhe());
			stmt.setBigDecimal(42, pars.getSerie_calculo() == null ? null : pars.getSerie_calculo().setScale(0, RoundingMode.HALF_UP));
			stmt.setTimestamp(43, pars.getDt_insercao() == null ? null : new java.sql.Timestamp(pars.getDt_insercao().getTime()));
			stmt.setTimestamp(44, pars.getDt_matricula() == null ? null : new java.sql.Timestamp(pars.getDt_matricula().getTime()));
			stmt.setBigDecimal(45, pars.getNum_chamada() == null ? null : pars.getNum_chamada().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(46, pars.getGrupo_eletiva());
			stmt.setTimestamp(47, pars.getDt_reabertura() == null ? null : new java.sql.Timestamp(pars.getDt_reabertura().getTime()));
			// The one parameter without an old counterpart closes the list.
			stmt.setString(48, pars.getCumpriu_grupo());

			stmt.execute();
			
			// Out-parameter values can only be read after execute, so this copy must stay after
			// the call.
			pars.setErro(stmt.getString(1));

			// Closing again in finally is harmless, since JDBC defines close on an already closed
			// Statement as having no effect.
			stmt.close();
		} catch (SQLException e) {

			// Both branches throw the same exception type with only the message. Error codes above
			// 50000 take the first branch, and in neither branch is the SQLException attached as
			// the cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());

		} finally {
			// Runs on success and on failure alike. If close throws while another exception is
			// propagating, Java lets this new TechneApplicationException replace the earlier one.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
