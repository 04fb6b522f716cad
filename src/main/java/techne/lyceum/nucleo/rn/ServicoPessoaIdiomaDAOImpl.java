/*
 * Validates and reads a person's language records, each naming a person, a language, a level type
 * and a level. validarOperacao rejects insertions or updates missing any of those four fields. The
 * three queries list a person's records, list records with descriptions joined in, or fetch a
 * single record.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPessoaIdiomaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pessoa_idioma;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoaIdiomaDAO")
public class ServicoPessoaIdiomaDAOImpl extends ServicoPessoaIdiomaDAOBase implements ServicoPessoaIdiomaDAO {

	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Ly_pessoa_idioma entidadeVelha,Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao) {
	
		// Removals skip these checks; fields are tested in order and the first empty one throws,
		// so a record lacking both language and level reports only the language.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) ){
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getPessoa()))
				throw new LyceumException("Informar a pessoa");
	
			if (Validacoes.ehNullOuVazio(entidadeNova.getIdioma()))
				throw new LyceumException("Informar a idioma");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getTipo_nivel_idioma()))
				throw new LyceumException("Informar a tipo de nível do idioma");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getNivel()))
				throw new LyceumException("Informar a nível do idioma");
		}
	
	}
	
	/**
	 * Lista os idiomas da pessoa.
	 */
	@Override
	public List<Ly_pessoa_idioma> listarIdiomasPessoa(Long idPessoa) {
		// The person code is checked as required before the plain select of every column for that
		// person.
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
		
		String sql = " SELECT *  FROM LY_PESSOA_IDIOMA  WHERE PESSOA = :idPessoa ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idPessoa", idPessoa);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_pessoa_idioma.class);
	}
	
	@Override
	public List<Ly_pessoa_idioma> buscarIdiomasPessoa(String idPessoa) {
		String sql = "";

		// Inner joins add the descriptions of language, level type and level, so a record whose
		// code has no match in any of those tables is left out.
		sql = "SELECT lpi.PESSOA,  lpi.IDIOMA, lpi.TIPO_NIVEL_IDIOMA, lpi.NIVEL, "
				+ "idi.DESCRICAO AS DESC_IDIOMA, tip.DESCRICAO AS DESC_TIPO_NIVEL_IDIOMA, niv.DESCRICAO AS DESC_NIVEL_IDIOMA "
				+ "FROM LY_PESSOA_IDIOMA lpi "
				+ "INNER JOIN LY_IDIOMA idi ON idi.IDIOMA = lpi.IDIOMA "
				+ "INNER JOIN LY_TIPO_NIVEL_IDIOMA tip ON tip.TIPO_NIVEL_IDIOMA = lpi.TIPO_NIVEL_IDIOMA "
				+ "INNER JOIN LY_NIVEL_IDIOMA niv ON niv.NIVEL = lpi.NIVEL "
				+ "WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();

		// WHERE 1=1 lets the person filter be appended with AND; a null or empty idPessoa adds no
		// filter and lists the languages of every person.
		if (!Validacoes.ehNullOuVazio(idPessoa)) {
			sql += " AND PESSOA = :idPessoa ";
			params.put("idPessoa", idPessoa);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_pessoa_idioma.class);
	}
	
	@Override
	public Ly_pessoa_idioma obterIdiomasPessoa(Long idPessoa, String idioma, String tipoNivel) {
		
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(idioma, "Código do Idioma");
		Validacoes.validarCampoObrigatorio(tipoNivel, "Código do Tipo de Nível do idioma");
		
		
		String sql = " SELECT *  FROM LY_PESSOA_IDIOMA  "
				+ "WHERE PESSOA = :idPessoa  AND IDIOMA = :idioma  "
				+ "AND TIPO_NIVEL_IDIOMA = :tipoNivel";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idPessoa", idPessoa);
		params.put("idioma", idioma);
		params.put("tipoNivel", tipoNivel);

		// All three fields are matched, so a single record is expected; the result is cast to the
		// entity type.
		return (Ly_pessoa_idioma) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_pessoa_idioma.class);
	}

}
