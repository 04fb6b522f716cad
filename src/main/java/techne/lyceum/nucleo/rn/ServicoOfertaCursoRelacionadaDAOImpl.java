/*
 * Maintains links from one course offering to others and refuses a link from an offering to
 * itself. One listing takes the other offerings returned by ServicoOfertaCursoDAO, compares them
 * with the stored links and marks those already related. The other follows the stored links and
 * loads the related offerings with readable unit, municipality and course-type names.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaCursoRelacionadaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_relacionada;
import techne.lyceum.util.Validacoes;

@Service("servicoOfertaCursoRelacionadaDAO")
public class ServicoOfertaCursoRelacionadaDAOImpl extends ServicoOfertaCursoRelacionadaDAOBase implements ServicoOfertaCursoRelacionadaDAO {

	/**
	 * Supplies the candidate offerings that listarOfertasCursoRelacionadas marks as related or
	 * not.
	 */
	@Autowired
	private ServicoOfertaCursoDAO servicoOfertaCursoDAO;
	
	@Override
	protected void validarOperacao(Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova,
			OperacaoDAO operacao) {
		
		// Rejects a link whose two ends are the same offering.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			if(entidadeNova.getOferta_de_curso().equals(entidadeNova.getOferta_de_curso_relacionada()))
				throw new LyceumException("Uma Oferta de Curso não pode ser relacionada com ela mesma.");
		}
		
	}

	/**
	 * Returns one row per candidate with its id, its description, and RELACIONADO set to 'S' when
	 * a stored link from ofertaCurso points to it, null otherwise. For example, with candidates 10
	 * and 11 and one link to 11, only the row for 11 carries 'S'.
	 */
	@Override
	public List<DataMap> listarOfertasCursoRelacionadas(Long ofertaCurso, boolean ofertaComCocurso, QueryAttributes queryAttributes){
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");
		
		DataMap param = new DataMap();
		param.put("ofertaCurso", ofertaCurso);
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		List<Ly_oferta_curso> outrasOfertas = servicoOfertaCursoDAO.listarOutrasOfertas(ofertaCurso, ofertaComCocurso, queryAttributes);
		List<Ly_oferta_curso_relacionada> ofertasRelacionadas = this.getRepositorio().buscarSQLDTO("SELECT * FROM LY_OFERTA_CURSO_RELACIONADA WHERE OFERTA_DE_CURSO = :ofertaCurso", param, Ly_oferta_curso_relacionada.class);
		// Compares every candidate with every link. The flag is written into the candidate entity
		// first and then copied into the result row.
		for (Ly_oferta_curso oferta: outrasOfertas) {
			for (Ly_oferta_curso_relacionada ofertaRelat: ofertasRelacionadas) {
				if(oferta.getOferta_de_curso().equals(ofertaRelat.getOferta_de_curso_relacionada())) {
					oferta.put("RELACIONADO", "S");
				}
			}
			DataMap item = new DataMap();
			item.put("OFERTA_DE_CURSO", oferta.getOferta_de_curso());
			item.put("DESCRICAO_COMPL", oferta.getDescricao_compl());
			item.put("RELACIONADO", oferta.containsKey("RELACIONADO")? oferta.getString("RELACIONADO") : null);
			retorno.add(item);
		}
	
		return retorno;
	}

	/**
	 * Follows links from ofertaCurso to the related side. The INNER JOIN on LY_CURSO drops any
	 * related offering whose course row is absent.
	 */
	@Override
	public List<Ly_oferta_curso> listarDadosOfertaCursoRelacionada(Long ofertaCurso){
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");
		
		String sql =" SELECT " + 
					"      OC.*, " +
					"      UF.NOME_COMP AS NOME_UNIDADE_FISICA, " +
					"      M.NOME AS NOME_MUNICIPIO, " +
					"      TC.DESCRICAO AS DESCR_TIPO_CURSO " +  
					"   FROM LY_OFERTA_CURSO_RELACIONADA  OCR " +  
					"     JOIN LY_OFERTA_CURSO OC ON OCR.OFERTA_DE_CURSO_RELACIONADA = OC.OFERTA_DE_CURSO " +
	  				"     LEFT JOIN LY_CURRICULO CUR ON OC.CURSO = CUR.CURSO and OC.TURNO = CUR.TURNO and OC.CURRICULO = CUR.CURRICULO " +
	  				"     LEFT JOIN LY_UNIDADE_FISICA UF ON OC.UNIDADE_FISICA = UF.UNIDADE_FIS " + 
					"     LEFT JOIN HD_MUNICIPIO M ON UF.MUNICIPIO = M.MUNICIPIO " + 
					"     INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO " +
					"     LEFT JOIN LY_TIPO_CURSO TC ON C.TIPO = TC.TIPO " +
					"  WHERE OCR.OFERTA_DE_CURSO = :ofertaCurso " +
					"";
		DataMap param = new DataMap();
		param.put("ofertaCurso", ofertaCurso);
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_oferta_curso.class);
	}

	
}
