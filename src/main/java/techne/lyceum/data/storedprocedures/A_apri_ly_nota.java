/*
 * Wraps a call to the A_APRI_LY_NOTA stored procedure, in which all thirteen parameters are both
 * input and output. execute binds each Params field by position, registers the same position as an
 * output and runs the statement. It then overwrites every field of the bean with what the
 * procedure returned, so after the call the bean holds the procedure's values, not the caller's.
 * No Remerros or Geterros call is made. Problems surface only as an SQLException, which becomes a
 * TechneApplicationException, or through the returned erro value, which is stored but not checked.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_apri_ly_nota {

    	/**
    	 * Argument holder whose fields map in declaration order to placeholders 1 through 13;
    	 * execute replaces every one of them.
    	 */
    	public static class Params {

		private String erro;
		private String aluno;
		private String disciplina;
		private String turma;
		/**
		 * The numeric fields are sent with scale 10 and come back as whatever BigDecimal the
		 * driver returns, so their scale after the call need not match what was set.
		 */
		private java.math.BigDecimal ano;
		private java.math.BigDecimal semestre;
		private String prova;
		private String conceito;
		private java.math.BigDecimal ordem;
		private java.math.BigDecimal formulario;
		/**
		 * Sent as a Timestamp with its full millisecond time and read back into a new
		 * java.util.Date.
		 */
		private java.util.Date data;
		private String compareceu;
		private java.math.BigDecimal codigo_ephorus;

		public String getErro() {
			return this.erro;
		}

		public void setErro(String erro) {
			this.erro = erro;
		}

		public String getAluno() {
			return this.aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		public String getDisciplina() {
			return this.disciplina;
		}

		public void setDisciplina(String disciplina) {
			this.disciplina = disciplina;
		}

		public String getTurma() {
			return this.turma;
		}

		public void setTurma(String turma) {
			this.turma = turma;
		}

		public java.math.BigDecimal getAno() {
			return this.ano;
		}

		public void setAno(java.math.BigDecimal ano) {
			this.ano = ano;
		}

		public java.math.BigDecimal getSemestre() {
			return this.semestre;
		}

		public void setSemestre(java.math.BigDecimal semestre) {
			this.semestre = semestre;
		}

		public String getProva() {
			return this.prova;
		}

		public void setProva(String prova) {
			this.prova = prova;
		}

		public String getConceito() {
			return this.conceito;
		}

		public void setConceito(String conceito) {
			this.conceito = conceito;
		}

		public java.math.BigDecimal getOrdem() {
			return this.ordem;
		}

		public void setOrdem(java.math.BigDecimal ordem) {
			this.ordem = ordem;
		}

		public java.math.BigDecimal getFormulario() {
			return this.formulario;
		}

		public void setFormulario(java.math.BigDecimal formulario) {
			this.formulario = formulario;
		}

		public java.util.Date getData() {
			return this.data;
		}

		public void setData(java.util.Date data) {
			this.data = data;
		}

		public String getCompareceu() {
			return this.compareceu;
		}

		public void setCompareceu(String compareceu) {
			this.compareceu = compareceu;
		}

		public java.math.BigDecimal getCodigo_ephorus() {
			return this.codigo_ephorus;
		}

		public void setCodigo_ephorus(java.math.BigDecimal codigo_ephorus) {
			this.codigo_ephorus = codigo_ephorus;
		}

        	/**
        	 * Lists every declared field as a "name = value" line under a class-name header, and a
        	 * value that cannot be read prints as a space; because execute rewrites all fields,
        	 * calling this afterwards shows the procedure's outputs.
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
        	Validacoes.validarCampoObrigatorio(rep,"Repositório");
        	Validacoes.validarCampoObrigatorio(pars,"Params");

        	CallableStatement stmt = null;
        	try {
        		// The placeholder positions must match the set and register calls below and the
        		// procedure's own parameter order.
        		stmt = rep.createStoredProcedure("{call A_APRI_LY_NOTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getErro());
			// Each position is set and then registered as an output of the matching SQL type;
			// registering must happen before execute, and the input value still reaches the
			// procedure.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setString(2, pars.getAluno());
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.setString(3, pars.getDisciplina());
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.setString(4, pars.getTurma());
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			// Scale 10 with half-up rounding, so an ano of 2024 binds as 2024.0000000000.
			stmt.setBigDecimal(5, pars.getAno()==null? null:pars.getAno().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.setBigDecimal(6, pars.getSemestre()==null? null:pars.getSemestre().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.setString(7, pars.getProva());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getConceito());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(9, pars.getOrdem()==null? null:pars.getOrdem().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.setBigDecimal(10, pars.getFormulario()==null? null:pars.getFormulario().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.setTimestamp(11, pars.getData()==null? null:new java.sql.Timestamp(pars.getData().getTime()));
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.setString(12, pars.getCompareceu());
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.setBigDecimal(13, pars.getCodigo_ephorus()==null? null:pars.getCodigo_ephorus().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

                	// Apart from binding, nothing runs before execute, and no error lookup
                	// surrounds this call.
                	stmt.execute();
			// Every field is overwritten, and a NULL returned by the procedure becomes null, so
			// the caller's input values are lost after the call.
			pars.setErro(stmt.getString(1));
			pars.setAluno(stmt.getString(2));
			pars.setDisciplina(stmt.getString(3));
			pars.setTurma(stmt.getString(4));
			pars.setAno(stmt.getBigDecimal(5));
			pars.setSemestre(stmt.getBigDecimal(6));
			pars.setProva(stmt.getString(7));
			pars.setConceito(stmt.getString(8));
			pars.setOrdem(stmt.getBigDecimal(9));
			pars.setFormulario(stmt.getBigDecimal(10));
			// A NULL timestamp stays null; otherwise its milliseconds become a new java.util.Date,
			// which drops any sub-millisecond nanoseconds.
			pars.setData((stmt.getTimestamp(11)==null? null:new java.util.Date(stmt.getTimestamp(11).getTime())));
			pars.setCompareceu(stmt.getString(12));
			pars.setCodigo_ephorus(stmt.getBigDecimal(13));
            		// The statement is closed here on success, and the finally block closes it
            		// again, which JDBC allows on a closed statement.
            		stmt.close();
        	} catch (SQLException e) {
            		// Any SQLException, whatever its error code, becomes a
            		// TechneApplicationException that carries only the driver's message.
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
                    			// A close failure is rethrown with its cause and, coming from
                    			// finally, replaces any exception already being thrown.
                    			throw new TechneApplicationException(e.getMessage(), e);
                		}
            		}
        	}
	}
}
