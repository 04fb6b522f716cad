/*
 * Lists the file records attached to one offering description and adds no rules of its own to
 * write operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaDescrArqDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_descr_arq;

@Service("servicoOfertaDescrArqDAO")
public class ServicoOfertaDescrArqDAOImpl extends ServicoOfertaDescrArqDAOBase implements ServicoOfertaDescrArqDAO {

	/**
	 * Imposes no extra rule on any operation.
	 */
	@Override
	protected void validarOperacao(Ly_oferta_descr_arq entidadeVelha, Ly_oferta_descr_arq entidadeNova,
			OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_oferta_descr_arq> listar(String ofertaCursoDescr, QueryAttributes queryAttributes) {
		// A null or empty id is rejected before querying, and queryAttributes is passed with the
		// SQL to the repository.
		Validacoes.validarCampoObrigatorio(ofertaCursoDescr, "Oferta de Curso Descr.");
		
		DataMap param = new DataMap();
		param.put("ofertaCursoDescr", ofertaCursoDescr);
		
		String sql = "SELECT * "
					+ "FROM LY_OFERTA_DESCR_ARQ "
					+ " where ID_OFERTA_CURSO_DESCR = :ofertaCursoDescr";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_oferta_descr_arq.class, queryAttributes);
	}

	
}
