/*
 * Validates and numbers a candidate's ordered course-offer options per concurso, and lists them.
 * validarOperacao applies per-operation rules using native SQL through the inherited repository,
 * plus the injected ServicoConcurso and ServicoCandidatoDAO. preOperacao assigns the next ordem on
 * insert. Each private helper runs one query: the offer held at an ordem, a convocation that
 * blocks change or removal, the highest other ordem, offer membership in a concurso, or the
 * current highest ordem.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesProcSeletivoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_proc_seletivo;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesProcSeletivoDAO")
public class ServicoOpcoesProcSeletivoDAOImpl extends ServicoOpcoesProcSeletivoDAOBase implements ServicoOpcoesProcSeletivoDAO {

	/**
	 * Supplies the per-concurso cap on the number of options.
	 */
	@Autowired
	ServicoConcurso servicoConcurso;
		
	/**
	 * Resolves the course tied to an option; used by mayDelete.
	 */
	@Autowired
	ServicoCandidatoDAO servicoCandidatoDAO;
	
	@Override
	protected void validarOperacao(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
		
		// Checks for inserts and updates, in order: ordem present and positive, no other offer at
		// that ordem, ordem within the concurso cap, offer belonging to the concurso, and concurso
		// active.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem");
			// Zero or a negative value, such as 0 or -1, is rejected.
			if (entidadeNova.getOrdem().compareTo(new Short("0")) <= 0)
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.ordem.invalida"));
			}
						
			// Fails only when this ordem already holds a different offer in another row, so an update
			// of the row that holds this ordem, or one that keeps the same offer, passes.
			boolean mesmaOpcao = operacao.equals(OperacaoDAO.ALTERACAO)
				&& entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())
				&& entidadeVelha.getConcurso().equals(entidadeNova.getConcurso())
				&& entidadeVelha.getCandidato().equals(entidadeNova.getCandidato());
			if (!mesmaOpcao && existeOpcaoProcSeletivoDuplicadaDoCandidato(entidadeNova.getConcurso(), entidadeNova.getCandidato(), entidadeNova.getOrdem(), entidadeNova.getOferta_de_curso()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.numero.opcao.ja.cadastrado", entidadeNova.getOrdem()));
			}
			
			Short numMaxOpcoesDoConcurso = servicoConcurso.obterNumMaxOpcoesDoConcurso(entidadeNova.getConcurso());
			// A null cap means no limit; with a cap of 3, ordem 4 fails and ordem 3 passes.
			if ((numMaxOpcoesDoConcurso != null) && (entidadeNova.getOrdem().compareTo(numMaxOpcoesDoConcurso) > 0))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.numero.opcao.nao.permitido.para.concurso", entidadeNova.getConcurso()));
			}
			
			if (!existeOfertaCursoParaConcurso(entidadeNova.getOferta_de_curso(), entidadeNova.getConcurso()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.oferta.curso.invalida.para.concurso", entidadeNova.getOferta_de_curso(), entidadeNova.getConcurso()));
			}
			
			// Only a concurso whose STATUS is exactly 'Ativo' accepts options.
			String sql = " SELECT 1 FROM LY_CONCURSO WHERE CONCURSO = :concurso AND STATUS = 'Ativo' ";
			DataMap param = new DataMap();
			param.put("concurso", entidadeNova.getConcurso());
			if (!getRepositorio().existeRegistroSql(sql, param))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.concurso.inativo"));
			}
		}
		
		if (operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// An update that swaps one non-null offer for a different non-null offer must pass
			// mayDelete for the old concurso, candidate and ordem. Clearing the offer to null
			// skips this check.
			if (entidadeVelha.getOferta_de_curso() != null)
			{
				if ((entidadeNova.getOferta_de_curso() != null && 
					entidadeVelha.getOferta_de_curso().compareTo(entidadeNova.getOferta_de_curso()) != 0))
				{
					mayDelete(entidadeVelha.getConcurso(), entidadeVelha.getCandidato(), entidadeVelha.getOrdem());	
				}
			}			
		}
		
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			// Any existing row with the same candidate, concurso and ordem blocks the insert,
			// whatever its offer.
			String sql = " SELECT 1 FROM LY_OPCOES_PROC_SELETIVO WHERE CANDIDATO = :candidato  AND CONCURSO = :concurso AND ORDEM = :ordem ";
			DataMap param = new DataMap();
			param.put("candidato", entidadeNova.getCandidato());
			param.put("concurso", entidadeNova.getConcurso());
			param.put("ordem", entidadeNova.getOrdem());
			if (getRepositorio().existeRegistroSql(sql, param))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.ordem.existente"));
			}
		}
		
		if (operacao.equals(OperacaoDAO.REMOCAO))
		{
			// Removal is blocked first by an existing convocation, then by a higher ordem.
			mayDelete(entidadeVelha.getConcurso(), entidadeVelha.getCandidato(), entidadeVelha.getOrdem());
			
			Short proximaOrdem = obtemProximaOrdemDoCandidato(entidadeVelha.getConcurso(), entidadeVelha.getCandidato(), entidadeVelha.getOrdem());
			// Only the highest ordem can be removed. With options 1, 2 and 3, removing 2 finds max
			// 3 > 2 and fails, while removing 3 finds max 2 and passes. The max comes from
			// LY_OPCOES_VEST, not the table this DAO writes.
			if ((proximaOrdem != null) && (proximaOrdem.compareTo(entidadeVelha.getOrdem()) > 0))
			{
				throw new LyceumException(MensagemLyceum.getReplace("ServicoOpcoesProcSeletivoDAOImpl.nao.eh.possivel.remover.existe.proxima.ordem.cadastrada", entidadeVelha.getOrdem(), entidadeVelha.getConcurso(), proximaOrdem));
			}
		}
	}

	@Override
	protected void preOperacao(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
		// On insert, any ordem the caller set is replaced by the current highest plus one: no
		// options gives 1, and options 1 and 2 give 3.
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			Short proximaOrdem = obtemOrdemDoCandidato(entidadeNova.getConcurso(), entidadeNova.getCandidato());
			// MAX over no rows yields null, which is the first-option case.
			if (Validacoes.ehNullOuVazio(proximaOrdem))
			{
				proximaOrdem = (short) 1;
			}
			else
			{
				proximaOrdem = (short) (proximaOrdem + 1);
			}
			
			entidadeNova.setOrdem(proximaOrdem);
		}
	}
	
	/**
	 * True only when a row already holds this ordem with a different offer; no row, or the same
	 * offer, yields false.
	 */
	private boolean existeOpcaoProcSeletivoDuplicadaDoCandidato(String codConcurso, String codCandidato, Short ordem, Long ofertaCurso)
	{
		Long ofertaCursoDaOpcao = obtemOfertaCursoDaOpcao(codConcurso, codCandidato, ordem);
		if (ofertaCursoDaOpcao != null)
		{
			if (ofertaCurso.compareTo(ofertaCursoDaOpcao) != 0)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns null when no option sits at that ordem.
	 */
	private Long obtemOfertaCursoDaOpcao(String codConcurso, String codCandidato, Short ordem)
	{
		String sql = "SELECT OFERTA_DE_CURSO as oferta_de_curso FROM LY_OPCOES_PROC_SELETIVO WHERE CONCURSO = :codConcurso AND CANDIDATO = :codCandidato " +
				 						"                              AND ORDEM = :ordem ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("ordem", ordem);
		
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		
		return resultadoMap == null ? null : resultadoMap.getLong("oferta_de_curso");
	}
	
	
	/**
	 * Throws when the candidate already has a CHAMADA in LY_CONVOCADOS_VEST for the course that
	 * ServicoCandidatoDAO resolves for this option; otherwise returns normally. A row with a null
	 * CHAMADA does not block.
	 */
	private void mayDelete(String codConcurso, String codCandidato, Short ordem)
	{
		String cursoVest = servicoCandidatoDAO.obterCursoVestDoCandidato(codConcurso, codCandidato, ordem);
		
		String sql = "SELECT CHAMADA as chamada FROM LY_CONVOCADOS_VEST WHERE CURSO_VEST = :cursoVest AND CONCURSO = :codConcurso " +
 						"                              AND CANDIDATO = :codCandidato ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("cursoVest", cursoVest);
		
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		Short chamada = resultadoMap == null ? null : resultadoMap.getShort("chamada");
		
		if (chamada != null)
		{
			throw new LyceumException(MensagemLyceum.get("ServicoOpcoesProcSeletivoDAOImpl.convocacao.ja.existente.para.concurso", chamada, codConcurso));
		}
	}
	
	/**
	 * Returns the highest ordem other than the given one, or null when the candidate has no other
	 * rows there.
	 */
	private Short obtemProximaOrdemDoCandidato(String codConcurso, String codCandidato, Short ordem)
	{
		String sql = "SELECT MAX(ORDEM) as ordem_max FROM LY_OPCOES_VEST WHERE ORDEM <> :ordem AND CONCURSO = :codConcurso " +
			 		 "                      AND CANDIDATO = :codCandidato ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("ordem", ordem);
		
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		return resultadoMap == null ? null : resultadoMap.getShort("ordem_max");
	}
	
	/**
	 * Confirms that the offer is registered under the given concurso in LY_OFERTA_CURSO.
	 */
	private boolean existeOfertaCursoParaConcurso(Long ofertaCurso, String codConcurso)
	{
		String sql = "SELECT 1 FROM LY_OFERTA_CURSO WHERE OFERTA_DE_CURSO = :ofertaCurso AND CONCURSO = :codConcurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("ofertaCurso", ofertaCurso);
		
		return getRepositorio().existeRegistroSql(sql, params);
	}

	@Override
	public List<DataMap> listarOpcoesCandidato(String candidato) {
		// Covers every concurso of the candidate, sorted by ORDEM. The inner join with
		// LY_SUB_GRUPO_OFERTA drops offers that lack a sub-group, even though none of its columns
		// are selected.
		String sql = "  SELECT                                                                              " + 
			 		 "  OPS.ID_OPCOES_P_SELETIVO,                                                            " + 
					 "  OPS.OFERTA_DE_CURSO,                                                                 " +
					 "  OPS.CONCURSO,                                                                        " + 
					 "  OPS.CANDIDATO,                                                                       " + 
					 "  OPS.ORDEM,                                                                           " + 
					 "  OC.CURSO_OFERTADO,                                                                   " + 
					 "  OC.DESCRICAO_ABREV,                                                                  " + 
					 "  OC.AREA                                                                            " + 
					 " FROM  LY_OPCOES_PROC_SELETIVO OPS                                                      " + 
					 " JOIN LY_OFERTA_CURSO OC ON OPS.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO                  " + 
					 " JOIN LY_SUB_GRUPO_OFERTA SGO ON OC.ID_SUB_GRUPO_OFERTA = SGO.ID_SUB_GRUPO_OFERTA   " +
					 " WHERE OPS.CANDIDATO =:candidato                                                      " + 
				 	 " ORDER BY OPS.ORDEM                                                                  " ;
		
		DataMap param = new DataMap();
		param.put("candidato", candidato);
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql,param);
		
		return retorno;
	}
	
	private Short obtemOrdemDoCandidato(String concurso, String candidato)
	{
		// Returns the highest ordem the candidate holds in this concurso, or null when there is
		// none; preOperacao adds 1 to it.
		String sql = " SELECT MAX(ORDEM) as ordem_max FROM LY_OPCOES_PROC_SELETIVO WHERE CANDIDATO = :candidato AND CONCURSO =:concurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("concurso", concurso);
		params.put("candidato", candidato);
		
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		return resultadoMap == null ? null : resultadoMap.getShort("ordem_max");
	}
		
}
