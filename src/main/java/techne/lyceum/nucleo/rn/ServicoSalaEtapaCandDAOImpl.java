/*
 * Checks and lists candidate-to-room assignments for a contest. Before an insert or update,
 * validarOperacao runs two checks in order. The contest's STATUS must be "Ativo". Then the room
 * must have a free place, found by counting the other candidates already placed there and
 * comparing that count with the room's NUM_ALUNOS in LY_SALA_VEST. listarSalaEtapaCand reads the
 * assignments back, joined with the physical-unit view, under optional contest and candidate
 * filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSalaEtapaCandDAOBase;
import techne.lyceum.nucleo.tabela.Ly_sala_etapa_cand;
import techne.lyceum.util.Validacoes;

@Service("servicoSalaEtapaCandDAO")
public class ServicoSalaEtapaCandDAOImpl extends ServicoSalaEtapaCandDAOBase implements ServicoSalaEtapaCandDAO {
	
	@Override
	protected void validarOperacao(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova, OperacaoDAO operacao) {
		
		// Removals skip both checks, so a candidate can always be taken out of a room.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			//Só permite se alterar ou salvar a sala do candidato, caso o status do concurso seja Ativo.
			String sql = "SELECT STATUS FROM LY_CONCURSO WHERE CONCURSO = :concurso";
			DataMap param = new DataMap();
			param.put("concurso", entidadeNova.getConcurso());
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
			
			String status = retorno.getString("STATUS"); 
			if(!status.equals("Ativo")){
				throw new LyceumException(MensagemLyceum.get("ServicoSalaEtapaCandDAO.validarOperacao.apenas.concurso.ativo"));
			}
			
			// Excluding the candidate's own row means that re-saving an existing assignment does
			// not count that candidate twice against the room.
			String sql1 = 
					  " SELECT COUNT(*) AS VAGAS_OCUPADAS FROM LY_SALA_ETAPA_CAND " +
					  "    WHERE UNIDADE = :unidade " +
					  "                                  AND CONCURSO = :concurso " +
					  "                                  AND SALA = :sala " +
					  "                                          AND CANDIDATO <> :candidato ";
			DataMap param1 = new DataMap();
			param1.put("unidade", entidadeNova.getUnidade());
			param1.put("concurso", entidadeNova.getConcurso());
			param1.put("sala", entidadeNova.getSala());
			param1.put("candidato", entidadeNova.getCandidato());
			
			// When a stage is given, only candidates in that same stage fill the room; without a
			// stage, every stage of the contest counts.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEtapa())) {
				 sql1 += " AND ETAPA = :etapa ";
				 param1.put("etapa", entidadeNova.getEtapa());
			}
			
			DataMap retorno1 = getRepositorio().buscaResultadoUnicoSql(sql1, param1);
			
			// Starts at zero so that a query returning no row counts as an empty room.
			Short vagasOcupadas = 0;
			if(!Validacoes.ehNullOuVazio(retorno1)){
				vagasOcupadas = retorno1.getShort("VAGAS_OCUPADAS");
			}
			
			String sql2 = 
					" SELECT NUM_ALUNOS AS VAGAS_SALA FROM LY_SALA_VEST" + 
					"          WHERE UNIDADE = :unidade" +
					"                                  AND CONCURSO = :concurso" + 
					"                                 AND SALA = :sala" +
					"                                      ";
			DataMap param2 = new DataMap();
			param2.put("unidade", entidadeNova.getUnidade());
			param2.put("concurso", entidadeNova.getConcurso());
			param2.put("sala", entidadeNova.getSala());
			
			DataMap retorno2 = getRepositorio().buscaResultadoUnicoSql(sql2, param2);
			
			// If the room has no row in LY_SALA_VEST, the capacity stays 0 and every assignment to
			// it is rejected.
			Short vagasSala = 0;
			if(!Validacoes.ehNullOuVazio(retorno2)){
				vagasSala = retorno2.getShort("VAGAS_SALA");
			}
			
			//Só pode salvar a nova sala para o candidato, caso o tenha vaga na mesma.
			if(vagasOcupadas + 1 > vagasSala){
				// Worked example: with NUM_ALUNOS 30 and 29 other candidates, 29 + 1 > 30 is false
				// and the save passes; with 30 others, 31 > 30 and it is refused.
				throw new LyceumException(MensagemLyceum.get("ServicoSalaEtapaCandDAO.validarOperacao.apenas.verifica.vagas"));
			}			
			
		}
	}
	
	@Override
	public List<Ly_sala_etapa_cand> listarSalaEtapaCand(String concurso, String candidato) {
		// WHERE 1 = 1 lets each optional filter below start with AND; with both arguments empty,
		// every assignment is returned.
		String sql = " SELECT SEC.*, NOME_COMP AS UNID_FIS FROM LY_SALA_ETAPA_CAND SEC " +
					 " JOIN VW_UNIDADE_FISICA UF ON SEC.UNIDADE = UF.FACULDADE " +
					 " WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += " AND CANDIDATO = :candidato ";
			params.put("candidato", candidato);
		}
		return getRepositorio().buscarSQLDTO(sql, params, Ly_sala_etapa_cand.class);
	}
}
