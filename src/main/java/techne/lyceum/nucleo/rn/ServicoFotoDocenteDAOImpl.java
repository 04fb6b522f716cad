/*
 * Fetches a single teacher photo row, filtered by NUM_FUNC when a number is given. No checks are
 * applied on save.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoFotoDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_foto_docente;

@Service("servicoFotoDocenteDAO")
public class ServicoFotoDocenteDAOImpl extends ServicoFotoDocenteDAOBase implements ServicoFotoDocenteDAO {

    @Override
    protected void validarOperacao(Ly_foto_docente entidadeVelha, Ly_foto_docente entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public Ly_foto_docente obter(Long docente) {
	// Starting with "where 1=1" lets the optional filter be appended beginning with "and".
	String sql = "select * from Ly_foto_docente where 1=1 ";
	DataMap param = new DataMap();
	// When docente is null or empty, no filter is added and the single-result query runs over the
	// whole table.
	if (!Validacoes.ehNullOuVazio(docente)) {
	    sql += "and NUM_FUNC = :docente ";
	    param.put("docente", docente);
	}
	return this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_foto_docente.class);

    }
}
