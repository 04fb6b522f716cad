/*
 * Calls the database procedure a_apri_ly_prova with thirty-two parameters that are each both input
 * and output, then copies every returned value back into the same Params object. A caller fills a
 * Params and passes it to execute together with a Repositorio that creates the CallableStatement,
 * then reads the results from that same object. Numbers are sent at scale 10, and dates are sent
 * as Timestamps and come back as plain java.util.Date values. Any SQLException reaches the caller
 * as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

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
 * Only the static execute and the nested Params are declared, so callers never need an instance of
 * this class.
 */
public class A_apri_ly_prova {

    /**
     * Mutable carrier shared by the caller and execute. The caller sets the inputs, and execute
     * then overwrites all thirty-two fields with the procedure's outputs, so the inputs do not
     * survive a call.
     */
    public static class Params{
    
        /**
         * Bound to position 1 like every other field, and replaced by whatever the procedure
         * returns there, so it is meaningful to read after execute.
         */
        private String erro;                                
        private String disciplina;                          
        private String turma;                               
        /**
         * The BigDecimal fields (ano, semestre, ordem, subperiodo, num_func) are rescaled to ten
         * decimal places before binding. Values read back keep whatever scale the driver returns.
         */
        private BigDecimal ano;                           
        private BigDecimal semestre;                      
        private String prova;                               
        private String nome;                                
        /**
         * Date fields go out as Timestamps built from their epoch milliseconds and come back as
         * Dates built the same way, so anything finer than a millisecond from the database is
         * lost.
         */
        private Date dt_divulgacao;                                
        private Date dt_prova;                                
        private Date dt_max_revisao;                                
        private String classificacao;                                
        private String e_oficial;                                
        private String formula;                                
        private BigDecimal ordem;                           
        private BigDecimal subperiodo;                      
        private String on_line;                                
        private BigDecimal num_func;                      
        private Date dt_inicio;                                
        private Date dt_limite;                                
        private String complemento;                                
        private String pode_alterar_formula;                                
        /**
         * Held as text, so position 22 is bound with setString and registered as VARCHAR rather
         * than NUMERIC.
         */
        private String nota_max;                                
        private String result_nulo;                                
        private String e_recuperacao;                                
        private String nota_base_rec;                                
        private String e_prova_base_rec;                                
        private String prova_base_recuperacao;                                
        private String subdisciplina;                                
        private Date data_divulgacao_aol;                                
        private String simulado;                                
        private String trabalho;                                
        private String local_trabalho;                                
          
        
        public String getErro() {
            return erro;
        }
        public void setErro(String erro) {
            this.erro = erro;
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
        public String getProva() {
            return prova;
        }
        public void setProva(String prova) {
            this.prova = prova;
        }
        public String getNome() {
            return nome;
        }
        public void setNome(String nome) {
            this.nome = nome;
        }
        public Date getDt_divulgacao() {
            return dt_divulgacao;
        }
        public void setDt_divulgacao(Date dt_divulgacao) {
            this.dt_divulgacao = dt_divulgacao;
        }
        public Date getDt_prova() {
            return dt_prova;
        }
        public void setDt_prova(Date dt_prova) {
            this.dt_prova = dt_prova;
        }
        public Date getDt_max_revisao() {
            return dt_max_revisao;
        }
        public void setDt_max_revisao(Date dt_max_revisao) {
            this.dt_max_revisao = dt_max_revisao;
        }
        public String getClassificacao() {
            return classificacao;
        }
        public void setClassificacao(String classificacao) {
            this.classificacao = classificacao;
        }
        public String getE_oficial() {
            return e_oficial;
        }
        public void setE_oficial(String e_oficial) {
            this.e_oficial = e_oficial;
        }
        public String getFormula() {
            return formula;
        }
        public void setFormula(String formula) {
            this.formula = formula;
        }
        public BigDecimal getOrdem() {
            return ordem;
        }
        public void setOrdem(BigDecimal ordem) {
            this.ordem = ordem;
        }
        public BigDecimal getSubperiodo() {
            return subperiodo;
        }
        public void setSubperiodo(BigDecimal subperiodo) {
            this.subperiodo = subperiodo;
        }
        public String getOn_line() {
            return on_line;
        }
        public void setOn_line(String on_line) {
            this.on_line = on_line;
        }
        public BigDecimal getNum_func() {
            return num_func;
        }
        public void setNum_func(BigDecimal num_func) {
            this.num_func = num_func;
        }
        public Date getDt_inicio() {
            return dt_inicio;
        }
        public void setDt_inicio(Date dt_inicio) {
            this.dt_inicio = dt_inicio;
        }
        public Date getDt_limite() {
            return dt_limite;
        }
        public void setDt_limite(Date dt_limite) {
            this.dt_limite = dt_limite;
        }
        public String getComplemento() {
            return complemento;
        }
        public void setComplemento(String complemento) {
            this.complemento = complemento;
        }
        public String getPode_alterar_formula() {
            return pode_alterar_formula;
        }
        public void setPode_alterar_formula(String pode_alterar_formula) {
            this.pode_alterar_formula = pode_alterar_formula;
        }
        public String getNota_max() {
            return nota_max;
        }
        public void setNota_max(String nota_max) {
            this.nota_max = nota_max;
        }
        public String getResult_nulo() {
            return result_nulo;
        }
        public void setResult_nulo(String result_nulo) {
            this.result_nulo = result_nulo;
        }
        public String getE_recuperacao() {
            return e_recuperacao;
        }
        public void setE_recuperacao(String e_recuperacao) {
            this.e_recuperacao = e_recuperacao;
        }
        public String getNota_base_rec() {
            return nota_base_rec;
        }
        public void setNota_base_rec(String nota_base_rec) {
            this.nota_base_rec = nota_base_rec;
        }
        public String getE_prova_base_rec() {
            return e_prova_base_rec;
        }
        public void setE_prova_base_rec(String e_prova_base_rec) {
            this.e_prova_base_rec = e_prova_base_rec;
        }
        public String getProva_base_recuperacao() {
            return prova_base_recuperacao;
        }
        public void setProva_base_recuperacao(String prova_base_recuperacao) {
            this.prova_base_recuperacao = prova_base_recuperacao;
        }
        public String getSubdisciplina() {
            return subdisciplina;
        }
        public void setSubdisciplina(String subdisciplina) {
            this.subdisciplina = subdisciplina;
        }
        public Date getData_divulgacao_aol() {
            return data_divulgacao_aol;
        }
        public void setData_divulgacao_aol(Date data_divulgacao_aol) {
            this.data_divulgacao_aol = data_divulgacao_aol;
        }
        public String getSimulado() {
            return simulado;
        }
        public void setSimulado(String simulado) {
            this.simulado = simulado;
        }
        public String getTrabalho() {
            return trabalho;
        }
        public void setTrabalho(String trabalho) {
            this.trabalho = trabalho;
        }
        public String getLocal_trabalho() {
            return local_trabalho;
        }
        public void setLocal_trabalho(String local_trabalho) {
            this.local_trabalho = local_trabalho;
        }
          
    }

	/**
	 * Binds each Params field to its positional placeholder as an INOUT parameter, runs the
	 * procedure, then copies each OUT value back into pars in the same order. Positions 1 to 32
	 * must stay in step with the placeholder count in the call string and with the procedure's own
	 * parameter order. Inserting a field means renumbering every later position in both the
	 * binding block and the read-back block.
	 */
	public static void execute(Repositorio rep, Params pars) {
        
        // Both arguments are checked, each with a label, before rep or pars is dereferenced below.
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
		
		// Declared outside the try so the finally block can close it. It stays null if
		// createStoredProcedure throws.
		CallableStatement stmt = null;
		try {
			// JDBC call-escape syntax; the thirty-two question marks map one-to-one to positions 1
			// to 32 below.
			stmt = rep.createStoredProcedure("{call a_apri_ly_prova(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Each position first gets its input value and is then registered as an OUT parameter
			// of the matching SQL type, which makes it INOUT.
			stmt.setString(1, pars.getErro());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.setString(2, pars.getDisciplina());
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.setString(3, pars.getTurma());
			stmt.registerOutParameter(3, Types.VARCHAR);
			// setScale(10, HALF_UP) fixes ten decimal places: 2024 goes out as 2024.0000000000,
			// and 1.23456789015 becomes 1.2345678902. The null check avoids calling setScale on an
			// absent value.
			stmt.setBigDecimal(4, pars.getAno() == null ? null : pars.getAno().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.setBigDecimal(5, pars.getSemestre() == null ? null : pars.getSemestre().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.setString(6, pars.getProva());
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.setString(7, pars.getNome());
			stmt.registerOutParameter(7, Types.VARCHAR);
			// CallableStatement.setTimestamp needs a java.sql.Timestamp, so the Date is rewrapped
			// with the same epoch milliseconds.
			stmt.setTimestamp(8, pars.getDt_divulgacao() == null ? null : new Timestamp(pars.getDt_divulgacao().getTime()));
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.setTimestamp(9, pars.getDt_prova() == null ? null : new Timestamp(pars.getDt_prova().getTime()));
			stmt.registerOutParameter(9, Types.TIMESTAMP);
			stmt.setTimestamp(10, pars.getDt_max_revisao() == null ? null : new Timestamp(pars.getDt_max_revisao().getTime()));
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.setString(11, pars.getClassificacao());
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.setString(12, pars.getE_oficial());
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.setString(13, pars.getFormula());
			stmt.registerOutParameter(13, Types.VARCHAR);
			// ordem (14), subperiodo (15) and num_func (17) get the same ten-place rescale, so an
			// input of 3 arrives as 3.0000000000.
			stmt.setBigDecimal(14, pars.getOrdem() == null ? null : pars.getOrdem().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.setBigDecimal(15, pars.getSubperiodo() == null ? null : pars.getSubperiodo().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.setString(16, pars.getOn_line());
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.setBigDecimal(17, pars.getNum_func() == null ? null : pars.getNum_func().setScale(10, RoundingMode.HALF_UP));
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.setTimestamp(18, pars.getDt_inicio() == null ? null : new Timestamp(pars.getDt_inicio().getTime()));
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.setTimestamp(19, pars.getDt_limite() == null ? null : new Timestamp(pars.getDt_limite().getTime()));
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.setString(20, pars.getComplemento());
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.setString(21, pars.getPode_alterar_formula());
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.setString(22, pars.getNota_max());
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.setString(23, pars.getResult_nulo());
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.setString(24, pars.getE_recuperacao());
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.setString(25, pars.getNota_base_rec());
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.setString(26, pars.getE_prova_base_rec());
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.setString(27, pars.getProva_base_recuperacao());
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.setString(28, pars.getSubdisciplina());
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.setTimestamp(29, pars.getData_divulgacao_aol() == null ? null : new Timestamp(pars.getData_divulgacao_aol().getTime()));
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.setString(30, pars.getSimulado());
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.setString(31, pars.getTrabalho());
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.setString(32, pars.getLocal_trabalho());
			stmt.registerOutParameter(32, Types.VARCHAR);
          
            // OUT values can only be read after this call returns.
            stmt.execute();

            // Read-back replaces every field, including those the caller set, with the output at
            // the same position. An SQL NULL from getString or getBigDecimal becomes a null field.
            pars.setErro(stmt.getString(1));
            pars.setDisciplina(stmt.getString(2));
            pars.setTurma(stmt.getString(3));
            pars.setAno(stmt.getBigDecimal(4));
            pars.setSemestre(stmt.getBigDecimal(5));
            pars.setProva(stmt.getString(6));
            pars.setNome(stmt.getString(7));
            // getTimestamp is called twice, once for the null check and once for the value. The
            // stored result is a plain Date built from its epoch milliseconds, not the Timestamp
            // itself.
            pars.setDt_divulgacao(stmt.getTimestamp(8) == null ? null : new Date(stmt.getTimestamp(8).getTime()));
            pars.setDt_prova(stmt.getTimestamp(9) == null ? null : new Date(stmt.getTimestamp(9).getTime()));
            pars.setDt_max_revisao(stmt.getTimestamp(10) == null ? null : new Date(stmt.getTimestamp(10).getTime()));
            pars.setClassificacao(stmt.getString(11));
            pars.setE_oficial(stmt.getString(12));
            pars.setFormula(stmt.getString(13));
            pars.setOrdem(stmt.getBigDecimal(14));
            pars.setSubperiodo(stmt.getBigDecimal(15));
            pars.setOn_line(stmt.getString(16));
            pars.setNum_func(stmt.getBigDecimal(17));
            pars.setDt_inicio(stmt.getTimestamp(18) == null ? null : new Date(stmt.getTimestamp(18).getTime()));
            pars.setDt_limite(stmt.getTimestamp(19) == null ? null : new Date(stmt.getTimestamp(19).getTime()));
            pars.setComplemento(stmt.getString(20));
            pars.setPode_alterar_formula(stmt.getString(21));
            pars.setNota_max(stmt.getString(22));
            pars.setResult_nulo(stmt.getString(23));
            pars.setE_recuperacao(stmt.getString(24));
            pars.setNota_base_rec(stmt.getString(25));
            pars.setE_prova_base_rec(stmt.getString(26));
            pars.setProva_base_recuperacao(stmt.getString(27));
            pars.setSubdisciplina(stmt.getString(28));
            pars.setData_divulgacao_aol(stmt.getTimestamp(29) == null ? null : new Date(stmt.getTimestamp(29).getTime()));
            pars.setSimulado(stmt.getString(30));
            pars.setTrabalho(stmt.getString(31));
            pars.setLocal_trabalho(stmt.getString(32));
               
	    	// Closes the statement on the success path; the finally block calls close again, which
	    	// JDBC treats as a no-op on an already closed statement.
	    	stmt.close();   
		
        }catch(SQLException e) {
			// Both branches rethrow a TechneApplicationException carrying only the driver's
			// message, whatever the error code.
			if (e.getErrorCode() > 50000) {          
				throw new TechneApplicationException(e.getMessage());			
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
        }finally {
			// stmt is null only when createStoredProcedure itself threw before assignment.
			if (stmt != null ) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// A failure while closing is wrapped together with its cause. If the try block
					// had already thrown, this exception replaces that one, because an exception
					// thrown from finally supersedes the pending one.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
