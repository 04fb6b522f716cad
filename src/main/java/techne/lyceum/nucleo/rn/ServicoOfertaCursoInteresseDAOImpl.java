/*
 * Stores and queries registrations of interest in a course offering, treating the pair of offering
 * and e-mail as the key for lookups. validarOperacao rejects an invalid e-mail when the operation
 * is an insertion. incluirInteresseOferta first searches for a row with the same pair, then
 * inserts a new one, refuses, or overwrites the stored one through alterar. The listing builds its
 * SQL step by step and keeps the named parameters in a DataMap for the inherited repository. The
 * injected ServicoData supplies the timestamp written on each record.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaCursoInteresseDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_interesse;
import techne.lyceum.util.Validacoes;

@Service ("servicoOfertaCursoInteresseDAO")
public class ServicoOfertaCursoInteresseDAOImpl extends ServicoOfertaCursoInteresseDAOBase implements ServicoOfertaCursoInteresseDAO {

	// Supplies the current date-time that incluirInteresseOferta and alterarCadastroInteresse
	// stamp on the record.
	@Autowired
	private ServicoData servicoData;
	
	@Override
	protected void validarOperacao(Ly_oferta_curso_interesse entidadeVelha, Ly_oferta_curso_interesse entidadeNova,
			OperacaoDAO operacao) {
		
		// Only insertions are checked here, so an update passes without an e-mail test.
		if(operacao.equals(OperacaoDAO.INSERCAO)) {
			if(!Validacoes.validaEmail(entidadeNova.getEmail()))
				throw new LyceumException(MensagemLyceum.get("E-mail inválido."));
		}
		
	}

	// Each filter argument is optional: a null or empty value drops its condition, so a call with
	// every filter null lists all interests whose contest is not internal. Both date bounds are
	// inclusive.
	@Override
	public List<DataMap> listarOfertaCursoInteresseMap(String concurso, String ofertaCurso, String unidadeEnsino,
			Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
		
		DataMap parameters = new DataMap();
		String sql = "SELECT DISTINCT " +
				" OCI.ID_INTERESSE, OCI.NOME, OCI.EMAIL, " +
				" CASE WHEN OCI.DDD_FONE is NULL THEN OCI.FONE ELSE '('+OCI.DDD_FONE+') '+OCI.FONE END as DDD_TELEFONE, " +
				" CASE WHEN OCI.DDD_CELULAR is NULL THEN OCI.CELULAR ELSE '('+OCI.DDD_CELULAR+') '+OCI.CELULAR END as DDD_CELULAR, " +
				" OCI.DATA, OCI.ACEITA_RECEBER_MSG, OCI.OFERTA_DE_CURSO, OC.DESCRICAO_ABREV, OCI.EMAIL_ENVIADO " +
				" FROM LY_OFERTA_CURSO_INTERESSE OCI " +
				"  INNER JOIN LY_OFERTA_CURSO OC ON OCI.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO " +
				" LEFT JOIN LY_CONCURSO C ON C.CONCURSO = OC.CONCURSO ";
		
		// Gives every optional filter below a WHERE clause it can join with a leading AND.
		sql += " WHERE 1=1 ";
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND OC.CONCURSO = :concurso ";
			parameters.param("concurso", concurso);
		}
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(ofertaCurso)) {
			sql += " AND OCI.OFERTA_DE_CURSO= :ofertaCurso ";
			parameters.param("ofertaCurso", ofertaCurso);
		}
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " AND OC.UNIDADE_FISICA = :unidadeEnsino ";
			parameters.param("unidadeEnsino", unidadeEnsino);
		}
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(dtInicio)) {
			sql += " AND OCI.DATA >= :dtInicio ";
			parameters.param("dtInicio", dtInicio);
		}
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(dtFim)) {
			sql += " AND OCI.DATA <= :dtFim ";
			parameters.param("dtFim", dtFim);
		}
		// Excludes only rows whose contest type is 'Interno Instituição'; rows with no contest or
		// a null type remain.
		sql += " AND ((c.TIPO_CONCURSO IS NOT NULL AND c.TIPO_CONCURSO <> 'Interno Instituição')  OR c.TIPO_CONCURSO IS NULL) "
				+ " ORDER BY OCI.DATA DESC";
		return getRepositorio().buscarSqlMap(sql, parameters, queryAttributes);
	}

	@Override
	public Ly_oferta_curso_interesse buscar(String idInteresse) {
		// A null or empty id raises a required-field error before any query runs.
		techne.lyceum.util.Validacoes.validarCampoObrigatorio(idInteresse, "ID Interesse");
		DataMap param = new DataMap();
		param.put("idInteresse", idInteresse);
		String sql = "SELECT * FROM LY_OFERTA_CURSO_INTERESSE WHERE ID_INTERESSE = :idInteresse";
 		return (Ly_oferta_curso_interesse) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_oferta_curso_interesse.class);
	}

	// Offering, e-mail and name are all required, otherwise the parameter-validation message is
	// thrown. Returns the inserted row, or the stored row after it has been updated.
	@Override
	@Transactional
	public Ly_oferta_curso_interesse incluirInteresseOferta(Long ofertaDeCurso, String nome, String email, String dddFone, String fone, 
			String dddCelular, String celular, String aceitaReceberMsg, Long idProspecto) {
		Ly_oferta_curso_interesse dados= new Ly_oferta_curso_interesse();
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(ofertaDeCurso) && !techne.lyceum.util.Validacoes.ehNullOuVazio(email) && !techne.lyceum.util.Validacoes.ehNullOuVazio(nome)) {
			Ly_oferta_curso_interesse ofertaCurosInteresse = new Ly_oferta_curso_interesse();
			ofertaCurosInteresse.setOferta_de_curso(ofertaDeCurso);
			ofertaCurosInteresse.setData(servicoData.getDataHoraCorrenteDate());	
			ofertaCurosInteresse.setNome(nome);
			ofertaCurosInteresse.setEmail(email);
			ofertaCurosInteresse.setDdd_fone(dddFone);
			ofertaCurosInteresse.setFone(fone);
			ofertaCurosInteresse.setDdd_celular(dddCelular);
			ofertaCurosInteresse.setCelular(celular);
			ofertaCurosInteresse.setAceita_receber_msg(aceitaReceberMsg);
			ofertaCurosInteresse.setId_prospecto_captacao(idProspecto);
			
			// Uses the same offering and e-mail pair as alterarCadastroInteresse and
			// interesseJaCadastrado.
			String sql = " SELECT * FROM LY_OFERTA_CURSO_INTERESSE WHERE OFERTA_DE_CURSO = :ofertaDeCurso AND EMAIL= :email ";
			DataMap params = new DataMap();
			params.put("ofertaDeCurso", ofertaDeCurso);
			params.put("email", email);
			dados = (Ly_oferta_curso_interesse) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_oferta_curso_interesse.class);
			
			if(techne.lyceum.util.Validacoes.ehNullOuVazio(dados)) {
				 dados = incluir(ofertaCurosInteresse);
			} else {
				// A stored row with a non-empty phone triggers the already-registered error; only
				// a row with no phone is overwritten with the new data.
				if(!techne.lyceum.util.Validacoes.ehNullOuVazio(dados.getFone())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOfertaCursoInteresseDAO.cadastrar.interesse.oferta.email.e.oferta.ja.cadastrados"));
				} else {
					dados = this.alterar(dados, ofertaCurosInteresse);
					
				}
			}
		} else {
			throw new LyceumException(MensagemLyceum.get("ServicoOfertaCursoInteresseDAO.cadastrar.interesse.oferta.validar.parametros"));
		}
		return dados;
	}
	

	// Replaces the row for the offering and e-mail with a new entity that carries each argument as
	// given, nulls included, and a fresh date. Throws when no row matches. Unlike
	// incluirInteresseOferta, it does not check for a stored phone.
	@Override
	@Transactional
	public void alterarCadastroInteresse(Long ofertaDeCurso, String nome, String email, String dddFone, String fone, 
			String dddCelular, String celular, String aceitaReceberMsg, Long idProspecto) {
		
		String sql = " SELECT * FROM LY_OFERTA_CURSO_INTERESSE WHERE OFERTA_DE_CURSO = :ofertaDeCurso AND EMAIL= :email ";
		DataMap params = new DataMap();
		params.put("ofertaDeCurso", ofertaDeCurso);
		params.put("email", email);
		Ly_oferta_curso_interesse velho = (Ly_oferta_curso_interesse) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_oferta_curso_interesse.class);
		
		if(!techne.lyceum.util.Validacoes.ehNullOuVazio(velho)) {
			Ly_oferta_curso_interesse novo = new Ly_oferta_curso_interesse();
			novo.setOferta_de_curso(ofertaDeCurso);
			novo.setEmail(email);
			novo.setNome(nome);
			novo.setData(servicoData.getDataHoraCorrenteDate());
			novo.setDdd_fone(dddFone);
			novo.setFone(fone);	
			novo.setDdd_celular(dddCelular);
			novo.setCelular(celular);
			novo.setAceita_receber_msg(aceitaReceberMsg);
			novo.setId_prospecto_captacao(idProspecto);
			this.alterar(velho, novo);
			
		} else {
			throw new LyceumException(MensagemLyceum.get("ServicoOfertaCursoInteresseDAO.completar.cadastro.interesse.email.oferta.invalidos"));
		}
	
	}
	

	// If either key is null or empty, the query is skipped and a new empty entity is returned
	// instead of a lookup result.
	@Override
    @Transactional
	public Ly_oferta_curso_interesse obterDadosInteressado(String email, Long ofertaCurso){
		Ly_oferta_curso_interesse retorno = new Ly_oferta_curso_interesse();
		if( !techne.lyceum.util.Validacoes.ehNullOuVazio(email) && !techne.lyceum.util.Validacoes.ehNullOuVazio(ofertaCurso) ) {
			String sql = " SELECT * FROM LY_OFERTA_CURSO_INTERESSE oci WHERE oci.EMAIL = :email AND oci.OFERTA_DE_CURSO = :ofertaCurso ";
			DataMap params = new DataMap();
			params.put("email", email);
			params.put("ofertaCurso", ofertaCurso);
			retorno = (Ly_oferta_curso_interesse) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_oferta_curso_interesse.class);
		}
		return retorno;
	}

	// Checks whether the offering and e-mail pair exists without loading the row.
	@Override
	public boolean interesseJaCadastrado(Long ofertaDeCurso, String email){
		String sql = " SELECT 1 FROM LY_OFERTA_CURSO_INTERESSE WHERE OFERTA_DE_CURSO = :ofertaDeCurso AND EMAIL= :email ";
		DataMap params = new DataMap();
		params.put("ofertaDeCurso", ofertaDeCurso);
		params.put("email", email);
		Boolean retorno = getRepositorio().existeRegistroSql(sql, params);
		
		return retorno;
	}

	

}
