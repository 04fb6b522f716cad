/*
 * Runs SIMULA_VALORES_COBRANCAS with ten input values and turns an error text found after the call
 * into an exception. Nothing is read back from the statement itself. Instead, Remerros.execute
 * runs on the same repository just before the procedure, and Geterros.execute runs just after it.
 * If Geterros reports a p_erro that is not blank, the call fails with TechneApplicationException.
 * All three calls share the one rep, and pars is never written to, so the caller gets no values
 * back from execute.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Simula_valores_cobrancas{
	
	public static class Params{
		
		private String p_sessao_id;
		private String p_aluno;
		private BigDecimal p_ano_letivo;
		private String p_periodo_letivo;
		private String p_grupo_desconto;
		private String p_grupo_encargo;
		private BigDecimal p_qtidade_cobr;
		private BigDecimal p_opcao;
		private String p_proxima_serie;
		private String p_contexto;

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

		public BigDecimal getP_ano_letivo() {
			return this.p_ano_letivo;
		}

		public void setP_ano_letivo(BigDecimal p_ano_letivo) {
			this.p_ano_letivo = p_ano_letivo;
		}

		public String getP_periodo_letivo() {
			return this.p_periodo_letivo;
		}

		public void setP_periodo_letivo(String p_periodo_letivo) {
			this.p_periodo_letivo = p_periodo_letivo;
		}

		public String getP_grupo_desconto() {
			return this.p_grupo_desconto;
		}

		public void setP_grupo_desconto(String p_grupo_desconto) {
			this.p_grupo_desconto = p_grupo_desconto;
		}

		public String getP_grupo_encargo() {
			return this.p_grupo_encargo;
		}

		public void setP_grupo_encargo(String p_grupo_encargo) {
			this.p_grupo_encargo = p_grupo_encargo;
		}

		public BigDecimal getP_qtidade_cobr() {
			return this.p_qtidade_cobr;
		}

		public void setP_qtidade_cobr(BigDecimal p_qtidade_cobr) {
			this.p_qtidade_cobr = p_qtidade_cobr;
		}

		public BigDecimal getP_opcao() {
			return this.p_opcao;
		}

		public void setP_opcao(BigDecimal p_opcao) {
			this.p_opcao = p_opcao;
		}

		public String getP_proxima_serie() {
			return this.p_proxima_serie;
		}

		public void setP_proxima_serie(String p_proxima_serie) {
			this.p_proxima_serie = p_proxima_serie;
		}

		public String getP_contexto() {
			return this.p_contexto;
		}

		public void setP_contexto(String p_contexto) {
			this.p_contexto = p_contexto;
		}

		@Override
		public String toString() {
			// Builds a "name = value" line per declared field through reflection; unreadable
			// values print as a single space.
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------")
					.append(this.getClass())
					.append("---------|")
					.append(lineSeparator);
			
			this.getClass().getMethods();
			Field[] fields = this.getClass().getDeclaredFields();
			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i = 0 ; i < fields.length; i++){
					field = fields[i];
					field.setAccessible(true);
					
					buffer.append(field.getName());
					buffer.append(" = ");
					try{
						buffer.append(field.get(this));
					}
					catch(Exception e){
						buffer.append(" ");
					}
					buffer.append(lineSeparator);
				}
			}
			
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try{
			// All ten slots are plain inputs and none is registered as an out parameter, which is
			// why no getter is read after the call.
			stmt = rep.createStoredProcedure("{call SIMULA_VALORES_COBRANCAS(?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			// Year, count and option are rounded to whole numbers with HALF_UP, e.g. 2.5 becomes 3
			// and 2.4 becomes 2; a null field is bound as null.
			stmt.setBigDecimal(3, pars.getP_ano_letivo() == null ? null : pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_periodo_letivo());
			stmt.setString(5, pars.getP_grupo_desconto());
			stmt.setString(6, pars.getP_grupo_encargo());
			stmt.setBigDecimal(7, pars.getP_qtidade_cobr() == null ? null : pars.getP_qtidade_cobr().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(8, pars.getP_opcao() == null ? null : pars.getP_opcao().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(9, pars.getP_proxima_serie());
			stmt.setString(10, pars.getP_contexto());
			// Remerros.execute runs after every slot is bound and immediately before stmt.execute,
			// and Geterros runs right after; keep this order so the pair brackets exactly this
			// procedure call.
			Remerros.execute(rep);
			stmt.execute();
			// The statement is closed before the error check, so it is already finished when
			// Geterros runs.
			stmt.close();
			
			// A new Geterros.Params is created for each call, and Geterros.execute fills it from
			// the same repository.
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Null, "" and "   " all count as no error, while any other text, e.g. "x", becomes
			// the exception message. This exception is not an SQLException, so it passes the catch
			// below unchanged and only the finally runs.
			if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty())
				throw new TechneApplicationException(parErro.getP_erro());
		}
		catch (SQLException e){
			// Database errors are rethrown as TechneApplicationException with the message alone.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		finally{
			// Also runs when the Geterros check throws; stmt is already closed by then.
			if (stmt != null)
			{
				try{
					stmt.close();
				} catch (SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
