/*
 * Validates and queries the table definitions held in HD_TABELA. On update, validarOperacao loads
 * the stored row through obter and refuses to change its tipo from 'A' to 'N'. listarTabela
 * searches by partial name or description and by system, while listarSistemasTabela supplies the
 * list of systems to filter by.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.tabela.Hd_tabela;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTabelaDAOBase;

/**
 * Implementação da interface de ServicoTabelaDAO.
 */
@Service("servicoTabelaSecDAO")
public class ServicoTabelaDAOImpl extends ServicoTabelaDAOBase implements ServicoTabelaDAO {
	
	@Override
	protected void validarOperacao(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		if(operacao.equals(OperacaoDAO.ALTERACAO)) {
		    // The row is read fresh by name, so the check compares against the stored tipo rather
		    // than entidadeVelha. It also depends on obter's required-name check.
		    Hd_tabela tabela = this.obter(entidadeNova.getTabela());
		    // Only the change from 'A' to 'N' is refused; every other change of tipo passes, and
		    // so does an update when no stored row is found.
		    if(!Validacoes.ehNullOuVazio(tabela) && "A".equals(tabela.getTipo()) && "N".equals(entidadeNova.getTipo())) {
		        throw new LyceumException(MensagemLyceum.get("ServicoTabelaDAO.validarOperacao.alfanumerico.para.numerico"));
		    }
		}
	}

	@Override
	public List<Hd_tabela> listarTabela(String pTabela, String pSistema, String pDescricao, QueryAttributes queryAttributes) {
	    String sql = " SELECT * FROM HD_TABELA WHERE 1=1 ";
	    DataMap params = new DataMap();
	    
	    if (!Validacoes.ehNullOuVazio(pTabela)) {
            // One parameter serves both columns, so a text such as 'aluno' matches either the
            // table name or its description.
            sql += " AND (TABELA like :tabela OR DESCR like :tabela) ";
            params.put("tabela", "%"+pTabela+"%");
	    }
	    if (!Validacoes.ehNullOuVazio(pSistema)) {
	        sql += " AND SIS = :sistema ";
	        params.put("sistema", pSistema);
	    }
	    
	    sql += " ORDER BY TABELA ";
		// The queryAttributes are handed to the repository together with the SQL and parameters.
		return getRepositorio().buscarSQLDTO(sql, params, Hd_tabela.class, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarSistemasTabela() {
        return getRepositorio().buscarSqlMap(" SELECT SIS, NOMESIS FROM SISTEMA ORDER BY SIS ");
	}

	@Override
	public Hd_tabela obter(String pTabela) {
		// A name is mandatory, so an update reaching validarOperacao must also carry the tabela
		// field of entidadeNova.
		Validacoes.validarCampoObrigatorio(pTabela, "Tabela");
		String sql = "select * from Hd_tabela where TABELA = :tabela";
		DataMap param = new DataMap();
		param.put("tabela", pTabela);
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Hd_tabela.class);
	}
}
