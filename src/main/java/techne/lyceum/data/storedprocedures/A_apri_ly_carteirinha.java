/*
 * Wraps a call to the A_APRI_LY_CARTEIRINHA stored procedure. The caller fills a Params bean, and
 * execute binds its thirteen values by position to a CallableStatement from the Repositorio, runs
 * it, and copies the single output value back into the bean's erro field. Remerros runs before the
 * call and Geterros after it, and a non-blank Geterros message is raised as a
 * TechneApplicationException. Every SQLException also becomes a TechneApplicationException, and
 * the statement is closed in a finally block on every path.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_apri_ly_carteirinha {

    	/**
    	 * Holder for the procedure's arguments; the fields map in declaration order to
    	 * placeholders 1 through 13, and erro is both sent and read back.
    	 */
    	public static class Params {

		private String erro;
		/**
		 * Sent with scale 10, so 12.5 binds as 12.5000000000, with digits past the tenth decimal
		 * rounded half up.
		 */
		private java.math.BigDecimal pessoa;
		/**
		 * Sent rounded to a whole number, so 2.5 binds as 3 and 2.4 as 2.
		 */
		private java.math.BigDecimal via_carteirinha;
		private String cod_barras_carteirinha;
		private String aluno;
		private String sit_carteirinha;
		private String matricula_catraca;
		private java.util.Date dt_solicitacao;
		private String usuario;
		private String motivo;
		private java.util.Date data_alt_situacao;
		private java.util.Date dt_impressao;
		private java.util.Date tamp_atualizacao;

		public String getErro() {
			return this.erro;
		}

		public void setErro(String erro) {
			this.erro = erro;
		}

		public java.math.BigDecimal getPessoa() {
			return this.pessoa;
		}

		public void setPessoa(java.math.BigDecimal pessoa) {
			this.pessoa = pessoa;
		}

		public java.math.BigDecimal getVia_carteirinha() {
			return this.via_carteirinha;
		}

		public void setVia_carteirinha(java.math.BigDecimal via_carteirinha) {
			this.via_carteirinha = via_carteirinha;
		}

		public String getCod_barras_carteirinha() {
			return this.cod_barras_carteirinha;
		}

		public void setCod_barras_carteirinha(String cod_barras_carteirinha) {
			this.cod_barras_carteirinha = cod_barras_carteirinha;
		}

		public String getAluno() {
			return this.aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		public String getSit_carteirinha() {
			return this.sit_carteirinha;
		}

		public void setSit_carteirinha(String sit_carteirinha) {
			this.sit_carteirinha = sit_carteirinha;
		}

		public String getMatricula_catraca() {
			return this.matricula_catraca;
		}

		public void setMatricula_catraca(String matricula_catraca) {
			this.matricula_catraca = matricula_catraca;
		}

		public java.util.Date getDt_solicitacao() {
			return this.dt_solicitacao;
		}

		public void setDt_solicitacao(java.util.Date dt_solicitacao) {
			this.dt_solicitacao = dt_solicitacao;
		}

		public String getUsuario() {
			return this.usuario;
		}

		public void setUsuario(String usuario) {
			this.usuario = usuario;
		}

		public String getMotivo() {
			return this.motivo;
		}

		public void setMotivo(String motivo) {
			this.motivo = motivo;
		}

		public java.util.Date getData_alt_situacao() {
			return this.data_alt_situacao;
		}

		public void setData_alt_situacao(java.util.Date data_alt_situacao) {
			this.data_alt_situacao = data_alt_situacao;
		}

		public java.util.Date getDt_impressao() {
			return this.dt_impressao;
		}

		public void setDt_impressao(java.util.Date dt_impressao) {
			this.dt_impressao = dt_impressao;
		}

		public java.util.Date getTamp_atualizacao() {
			return this.tamp_atualizacao;
		}

		public void setTamp_atualizacao(java.util.Date tamp_atualizacao) {
			this.tamp_atualizacao = tamp_atualizacao;
		}

        	/**
        	 * Builds a debug dump by reflection: a header with the class name, then one "name =
        	 * value" line per declared field, so new fields appear without editing this method;
        	 * setAccessible lets private fields be read, and a field that cannot be read prints as
        	 * a space.
        	 */
        	@Override
        	public String toString() {

           		String lineSeparator = System.getProperty("line.separator");
            		StringBuffer buffer = new StringBuffer(lineSeparator);
            		buffer.append("|---------");
            		buffer.append(this.getClass());
            		buffer.append("---------|");
            		buffer.append(lineSeparator);
            		this.getClass().getMethods();
            		Field[] fields = this.getClass().getDeclaredFields();
            		if (fields != null) {
                		if (fields.length > 0){
                    			Field field = null;
                    			for (int i = 0; i < fields.length; i++) {
                        			field = fields[i];
                        			field.setAccessible(true);
                        			buffer.append(field.getName());
                        			buffer.append(" = ");
                        			try {
                            			buffer.append(field.get(this));
                        			} catch (Exception e) {
                            			buffer.append(" ");
                        			}
                        			buffer.append(lineSeparator);
                    			}
                		}
            		}
            		return buffer.toString();
        	}
    	}

    	public static void execute(Repositorio rep, Params pars) {
        	// Both arguments go through the required-field check before any statement is created.
        	Validacoes.validarCampoObrigatorio(rep,"Repositório");
        	Validacoes.validarCampoObrigatorio(pars,"Params");

        	CallableStatement stmt = null;
        	try {
        		// The thirteen placeholders are bound by position, so their order must match the
        		// procedure's parameter list and the setter indexes below.
        		stmt = rep.createStoredProcedure("{call A_APRI_LY_CARTEIRINHA(?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getErro());
			// Position 1 is the only output; it is registered before execute, as JDBC requires,
			// and still sends the bean's erro as input.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(2, pars.getPessoa()==null? null:pars.getPessoa().setScale(10, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, pars.getVia_carteirinha()==null? null:pars.getVia_carteirinha().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getCod_barras_carteirinha());
			stmt.setString(5, pars.getAluno());
			stmt.setString(6, pars.getSit_carteirinha());
			stmt.setString(7, pars.getMatricula_catraca());
			// Dates are converted through their epoch milliseconds to java.sql.Timestamp, so the
			// time of day is kept; a null date binds SQL NULL.
			stmt.setTimestamp(8, pars.getDt_solicitacao()==null? null:new java.sql.Timestamp(pars.getDt_solicitacao().getTime()));
			stmt.setString(9, pars.getUsuario());
			stmt.setString(10, pars.getMotivo());
			stmt.setTimestamp(11, pars.getData_alt_situacao()==null? null:new java.sql.Timestamp(pars.getData_alt_situacao().getTime()));
			stmt.setTimestamp(12, pars.getDt_impressao()==null? null:new java.sql.Timestamp(pars.getDt_impressao().getTime()));
			stmt.setTimestamp(13, pars.getTamp_atualizacao()==null? null:new java.sql.Timestamp(pars.getTamp_atualizacao().getTime()));

			// Runs on the same repository after binding and just before the procedure executes.
			techne.lyceum.data.storedprocedures.Remerros.execute(rep);

                	stmt.execute();
			// The output is stored in the bean before the Geterros check, so the caller can read
			// it even when an exception follows.
			pars.setErro(stmt.getString(1));
            		// The statement is closed before Geterros runs, and the finally block closes
            		// it again, which JDBC treats as a no-op.
            		stmt.close();
            		Geterros.Params parErro = new Geterros.Params();
            		Geterros.execute(rep, parErro);
            		// Null, empty or whitespace-only messages are ignored; any other text aborts
            		// the call as the exception message.
            		if(!(parErro.getP_erro() == null) && !parErro.getP_erro().trim().isEmpty())
                		throw new techne.TechneApplicationException(parErro.getP_erro());
        	} catch (SQLException e) {
            		if (e.getErrorCode() > 50000) {
                		throw new TechneApplicationException(e.getMessage());
            		} else {
                		throw new TechneApplicationException(e.getMessage());
            		}
        	} finally {
            		if(stmt != null) {
                		try {
                    			stmt.close();
                		} catch (SQLException e) {
                    			// A close failure is rethrown with its cause and, because it is
                    			// thrown from finally, replaces any exception already in flight.
                    			throw new TechneApplicationException(e.getMessage(), e);
                		}
            		}
        	}
	}
}
