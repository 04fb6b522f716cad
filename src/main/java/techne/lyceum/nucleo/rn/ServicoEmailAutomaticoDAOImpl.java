/*
 * Spring service for automatic-email queries. It offers a fixed list of periodicity options,
 * checks user-written SQL text, and lists the stored query records. All database access goes
 * through the repository inherited from the base class. ValidaQuery returns an empty string when
 * the text passes and a message otherwise.
 */
package techne.lyceum.nucleo.rn;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEmailsAutomaticoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_emails_automatico;

@Service("ServicoEmailAutomaticoDAO")
public class ServicoEmailAutomaticoDAOImpl extends ServicoEmailsAutomaticoDAOBase implements ServicoEmailAutomaticoDAO {
	
	private ServicoPosGraduacao servicoPosGraduacao;

	@Autowired
	public void setServicoPosGraduacao(ServicoPosGraduacao pServicoPosGraduacao) {
		this.servicoPosGraduacao = pServicoPosGraduacao;
	}
	
	@Override
	public List<DataMap> listarPeriodicidades() {

		StringBuilder consultaSQL = new StringBuilder();
		// Each row uses one label as both valor and descricao, so these UNIONed SELECTs yield six
		// options with no table behind them.
		consultaSQL.append(" SELECT 'Diariamente' as valor, 'Diariamente' as descricao  UNION ");
		consultaSQL.append(" SELECT 'Semanalmente' as valor, 'Semanalmente' as descricao  UNION ");
		consultaSQL.append(" SELECT 'Quinzenalmente' as valor, 'Quinzenalmente' as descricao  UNION ");
		consultaSQL.append(" SELECT 'Mensalmente' as valor, 'Mensalmente' as descricao  UNION ");
		consultaSQL.append(" SELECT 'Semestralmente' as valor, 'Semestralmente' as descricao  UNION ");
		consultaSQL.append(" SELECT 'Anualmente' as valor, 'Anualmente' as descricao ");
		
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());

		return Opcoes;
	}
	

	@Override
	public String ValidaQuery(String pSQL) {

		// An empty result means the query passed every check.
		String mensagemErro = "";

		// Uppercasing makes the checks case-insensitive, and a null pSQL throws
		// NullPointerException here. INSERT, UPDATE, DELETE, CREATE, DROP, GRANT and REVOKE match
		// as plain substrings, so a column such as UPDATED_AT is rejected too; ALTER and the final
		// list must match whole words.
		if ((pSQL.toUpperCase().indexOf("INSERT") == -1)
			&&	(pSQL.toUpperCase().indexOf("UPDATE") == -1)
			&&	(pSQL.toUpperCase().indexOf("DELETE") == -1)
			&&	(pSQL.toUpperCase().indexOf("CREATE") == -1)
			&&	(pSQL.toUpperCase().indexOf("DROP") == -1)
			&&	!pSQL.toUpperCase().matches("(?s).*\\bALTER\\b.*")
			&&	(pSQL.toUpperCase().indexOf("GRANT") == -1)
			&&	(pSQL.toUpperCase().indexOf("REVOKE") == -1)
			&&	!pSQL.toUpperCase().matches("(?s).*\\b(MERGE|TRUNCATE|EXEC|EXECUTE|CALL|INTO|DENY|BULK|DBCC|BACKUP|RESTORE|SHUTDOWN|KILL)\\b.*")) {
			
			// Reached only when no blocked word appears, and the text must still contain SELECT
			// somewhere.
			if ((pSQL.toUpperCase().indexOf("SELECT") != -1)) {
				
				// A consulta é só compilada (preparada e descrita), não executada
				try (PreparedStatement consulta = getRepositorio().getConnection().prepareStatement(pSQL)) {
					consulta.getMetaData();
				} catch (SQLException e) {
					// The driver's message, such as a syntax or unknown-column error, becomes the
					// returned text.
					mensagemErro = e.getMessage();
				}
			} else {
				mensagemErro = "Favor informar uma query válida!";
			}

		} else {
			mensagemErro = "Palavras reservadas inválidas!";
		}


		return mensagemErro;
	}



	//Listar Queries de Email Automatico
	@Override
	public List<Ly_emails_automatico> listar() {
		
		StringBuilder consulta = new StringBuilder("SELECT * FROM LY_EMAILS_AUTOMATICO");

		Map<String, Object> pars = new HashMap<String, Object>();

		// The query has no placeholders, so the parameter map stays empty, and each row is mapped
		// onto a Ly_emails_automatico.
		List<Ly_emails_automatico> lista = this.getRepositorio().buscarSQLDTO(consulta.toString(), pars,
				Ly_emails_automatico.class);

		return lista;
		
	}

	@Override
	protected void validarOperacao(Ly_emails_automatico pEntidadeVelha, Ly_emails_automatico pEntidadeNova,
			OperacaoDAO pOperacao) {
		
	}
}
