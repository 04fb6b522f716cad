/*
 * Serves searches over the links between drag options and faculties. Each method builds SQL by
 * adding a condition and its named parameter together for each filter given. It returns either
 * typed Ly_opcoes_arrasto_unid rows or generic DataMap rows. validarOperacao is left empty, so
 * every insert, update or delete from the base class goes through without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesArrastoUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;

@Service("servicoOpcoesArrastoUnidDAO")
public class ServicoOpcoesArrastoUnidDAOImpl extends ServicoOpcoesArrastoUnidDAOBase
    implements ServicoOpcoesArrastoUnidDAO{

    @Override
    protected void validarOperacao(Ly_opcoes_arrasto_unid entidadeVelha, Ly_opcoes_arrasto_unid entidadeNova, OperacaoDAO operacao) {

    }

    @Override
    public List<Ly_opcoes_arrasto_unid> listarOpcoesArrastoUnidade(String faculdade, String opcao) {
        // The aliased columns expose the faculty's full name as NOME_FACULDADE next to the link
        // columns.
        String sql = "  SELECT *, F.FACULDADE AS FACULDADE, F.NOME_COMP AS NOME_FACULDADE " +
			        		 "FROM LY_OPCOES_ARRASTO_UNID OFU " +
			        		 "INNER JOIN LY_FACULDADE F ON OFU.FACULDADE = F.FACULDADE " +
			        		 "WHERE 1=1 ";

	    DataMap params = new DataMap();

	    if (!Validacoes.ehNullOuVazio(faculdade)) {
	    		sql += " AND f.FACULDADE = :faculdade ";
	    		params.put("faculdade", faculdade);
	    }

	    if (!Validacoes.ehNullOuVazio(opcao)) {
		    	  sql += " AND OFU.OPCAO_ARRASTO like :opcao ";
		    	  // Substring match: opcao "3" becomes "%3%".
		    	  params.put("opcao", '%' + opcao + '%');
	    	}

	    sql +=   " ORDER BY F.FACULDADE ";
	    return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_arrasto_unid.class);
    	}

    @Override
    public List<DataMap> listarVwFaculdade(String faculdade, String nomeFaculdade) {
        // Lists only faculties with ENSINO = 'S' that are not yet linked to option '3', so the
        // fixed option value decides which faculties are offered.
        String sql =
            " select * from VW_FACULDADE \n" + "where ENSINO = 'S' and FACULDADE not in "
                + "(select FACULDADE from Ly_opcoes_arrasto_unid where OPCAO_ARRASTO = '3') ";
        DataMap param = new DataMap();
        if (!Validacoes.ehNullOuVazio(faculdade)) {
            sql += " and FACULDADE = :faculdade ";
            param.put("faculdade", faculdade);
        }
        if (!Validacoes.ehNullOuVazio(nomeFaculdade)) {
            sql += " and NOME_COMP like :nomeFaculdade ";
            param.put("nomeFaculdade", '%' + nomeFaculdade + '%');
        }
        sql += " order by FACULDADE ";
        // Rows come back as DataMap instead of a typed entity.
        return getRepositorio().buscarSqlMap(sql, param);
    }

    @Override
    public List<DataMap> listarFaculdadesDeAcordoArrastoUnid(String faculdade, String nomeFaculdade, String opcao) {
        // With no WHERE clause, the filters added with "and" extend the INNER JOIN's ON condition;
        // for an inner join this filters rows the same way a WHERE clause would.
        String sql =
            " SELECT F.FACULDADE AS ID_FACULDADE, F.NOME_COMP AS NOME_FACULDADE  FROM LY_OPCOES_ARRASTO_UNID OAU  INNER JOIN VW_FACULDADE F ON OAU.FACULDADE = F.FACULDADE ";
        DataMap param = new DataMap();
        if (!Validacoes.ehNullOuVazio(faculdade)) {
            sql += " and F.FACULDADE = :faculdade ";
            param.put("faculdade", faculdade);
        }
        if (!Validacoes.ehNullOuVazio(nomeFaculdade)) {
            sql += " and F.NOME_COMP like :nomeFaculdade ";
            param.put("nomeFaculdade", '%' + nomeFaculdade + '%');
        }
        if (!Validacoes.ehNullOuVazio(opcao)) {
            // The option is matched exactly here, unlike the LIKE match in
            // listarOpcoesArrastoUnidade.
            sql += " and OAU.OPCAO_ARRASTO = :opcao ";
            param.put("opcao", opcao);
        }
        sql += " order by F.FACULDADE ";
        return getRepositorio().buscarSqlMap(sql, param);
    }
}
