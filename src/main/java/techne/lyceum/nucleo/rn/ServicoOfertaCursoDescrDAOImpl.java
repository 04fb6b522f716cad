/*
 * Spring service bean for offer course descriptions. It requires a description on insert and
 * update, and lists an offer's descriptions ordered by ORDEM. listar adds, through joins, the
 * offer's ingress year and the reduced id of its ingress academic period. listarOfertaCursoDescr
 * reads the description table alone.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaCursoDescrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr;

@Service("servicoOfertaCursoDescrDAO")
public class ServicoOfertaCursoDescrDAOImpl extends ServicoOfertaCursoDescrDAOBase
		implements ServicoOfertaCursoDescrDAO {

	@Override
	protected void validarOperacao(Ly_oferta_curso_descr entidadeVelha, Ly_oferta_curso_descr entidadeNova,
			OperacaoDAO operacao) {
		// Deletes skip this check.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
		}
	}

	@Override
	public List<Ly_oferta_curso_descr> listar(String ofertaCurso, QueryAttributes queryAttributes) {
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");

		DataMap param = new DataMap();
		param.put("ofertaCurso", ofertaCurso);

		// The inner joins drop any description whose offer has no LY_PERIODO_LETIVO row for its
		// ANO_INGRESSO and PER_INGRESSO. This list can therefore be shorter than
		// listarOfertaCursoDescr for the same offer.
		String sql = "SELECT D.ID_OFERTA_CURSO_DESCR, D.OFERTA_DE_CURSO, D.ORDEM, D.ROTULO, D.DESCRICAO, O.ANO_INGRESSO, P.ID_REDUZIDA " +
				" from LY_OFERTA_CURSO_DESCR D " +
				" INNER JOIN LY_OFERTA_CURSO O ON D.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO " +
				" INNER JOIN LY_PERIODO_LETIVO P ON P.ANO = O.ANO_INGRESSO AND P.PERIODO = O.PER_INGRESSO " +
				" WHERE D.OFERTA_DE_CURSO = :ofertaCurso " +
				" ORDER BY D.ORDEM";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_oferta_curso_descr.class, queryAttributes);
	}

	@Override
    public List<Ly_oferta_curso_descr> listarOfertaCursoDescr(Long idOfertaCurso) {
		// Unlike listar, this method has no required-field check. The Long id is bound to the same
		// :ofertaCurso name.
		String sql = " SELECT * FROM LY_OFERTA_CURSO_DESCR WHERE OFERTA_DE_CURSO = :ofertaCurso ORDER BY ORDEM ";

		DataMap param = new DataMap();
		param.put("ofertaCurso", idOfertaCurso);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_oferta_curso_descr.class);
    }
}
