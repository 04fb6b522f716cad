/*
 * Spring service bean that reads description file rows from LY_OFERTA_CURSO_DESCR_ARQUIVO with
 * named-parameter SQL through the inherited repository. Both reads first check their id argument,
 * then bind it into a DataMap under the name used in the query.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaCursoDescrArquivoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr_arquivo;

@Service("servicoOfertaCursoDescrArquivoDAO")
public class ServicoOfertaCursoDescrArquivoDAOImpl extends ServicoOfertaCursoDescrArquivoDAOBase
		implements ServicoOfertaCursoDescrArquivoDAO {

	/**
	 * Left empty, so this hook adds no check to any insert, update or delete.
	 */
	@Override
	protected void validarOperacao(Ly_oferta_curso_descr_arquivo entidadeVelha,
			Ly_oferta_curso_descr_arquivo entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_oferta_curso_descr_arquivo> listar(Long ofertaCursoDescr, QueryAttributes queryAttributes) {
		Validacoes.validarCampoObrigatorio(ofertaCursoDescr, "ID Oferta de Curso Descrição");

		DataMap param = new DataMap();
		param.put("idOfertaCursoDescr", ofertaCursoDescr);

		// The parameter key must match the :idOfertaCursoDescr placeholder. queryAttributes is
		// passed to the repository along with the SQL.
		String sql = "SELECT * FROM LY_OFERTA_CURSO_DESCR_ARQUIVO WHERE ID_OFERTA_CURSO_DESCR = :idOfertaCursoDescr";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_oferta_curso_descr_arquivo.class, queryAttributes);
	}

	@Override
	public Ly_oferta_curso_descr_arquivo obter(Long idOfertaCursoDescrArquivo) {
		Validacoes.validarCampoObrigatorio(idOfertaCursoDescrArquivo, "ID Oferta de Curso Descrição Arquivo");

		DataMap param = new DataMap();
		param.put("idOfertaCursoDescrArquivo", idOfertaCursoDescrArquivo);

		String sql = "SELECT * FROM LY_OFERTA_CURSO_DESCR_ARQUIVO WHERE ID_OFERTA_CURSO_DESCR_ARQUIVO = :idOfertaCursoDescrArquivo";
		// The cast is needed because the single-result call is not typed to this class.
		return (Ly_oferta_curso_descr_arquivo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
				Ly_oferta_curso_descr_arquivo.class);
	}

}
