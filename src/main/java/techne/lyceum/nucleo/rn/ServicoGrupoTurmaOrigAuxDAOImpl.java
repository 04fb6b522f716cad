/*
 * Manages the temporary origin-group rows of LY_GRUPO_TURMA_ORIG_AUX that are prepared before
 * classes are created. atualizarGruposTurmaOrigAux purges rows older than two days, inserts each
 * given group and returns their IDs in input order. podeCriarTurmaSerie checks a set of those IDs
 * for a group of either accepted type. validarOperacao enforces year, period, ID and a positive
 * offer count, and refreshes the stamp that the purge compares against.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoTurmaOrigAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoTurmaOrigAuxDAO")
public class ServicoGrupoTurmaOrigAuxDAOImpl extends ServicoGrupoTurmaOrigAuxDAOBase implements ServicoGrupoTurmaOrigAuxDAO {

    //injecao dos servicos da camada de negocio
	@Autowired private DatabaseUtil							databaseUtil;
	@Autowired private ServicoData 							servicoData;
	
	@Override
	@Transactional
	public Ly_grupo_turma_orig_aux obter(Long id) {
		String consulta = 
		    " SELECT " +
		    " * " +
		    " FROM LY_GRUPO_TURMA_ORIG_AUX " +
		    " WHERE ID = :id ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		return (Ly_grupo_turma_orig_aux) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_grupo_turma_orig_aux.class);
	}

	/**
	 * Returns false for a null or empty list without running a query; otherwise returns true when
	 * at least one listed ID has TIPO_GRUPO 'Turmas de Alunos' or 'Grades Curriculares'. For
	 * example, IDs 5 and 7 where only 7 has the second type give true.
	 */
	@Override
	@Transactional
	public boolean podeCriarTurmaSerie(List<Long> listaIDsGrupos) {
	    if (listaIDsGrupos != null && !listaIDsGrupos.isEmpty()) {
    		String consulta = 
      		    new StringBuilder("SELECT 1 FROM LY_GRUPO_TURMA_ORIG_AUX WHERE ID in ").
      		        append(Formatador.formatarListaValoresEmColecaoValoresSql(listaIDsGrupos)).
      		        append("  AND TIPO_GRUPO IN (:turmasAlunos, :serie) ").toString();
    		Map<String, Object> params = new HashMap<String, Object>();
    		params.put("turmasAlunos", "Turmas de Alunos");
    		params.put("serie", "Grades Curriculares");
    		return getRepositorio().existeRegistroSql(consulta, params);
	    }
	    return false;
	}
	
	/**
	 * Both the list and each of its elements are required, and the IDs are taken from the entity
	 * that incluir returns.
	 */
	@Override
	@Transactional
	public List<Long> atualizarGruposTurmaOrigAux(List<Ly_grupo_turma_orig_aux> listaGruposTurmaOrigAux) {
		Validacoes.validarCampoObrigatorio(listaGruposTurmaOrigAux, "Grupos para a Criação de Turmas");
		List<Long> listaIDs = new ArrayList<Long>();
		// Stale rows are purged before the new ones are inserted.
		removerGruposTurmaOrigAuxAntigos();
		for (Ly_grupo_turma_orig_aux lyAux : listaGruposTurmaOrigAux) {
			Validacoes.validarCampoObrigatorio(lyAux, "Grupo para a Criação de Turmas");
			lyAux = (Ly_grupo_turma_orig_aux) incluir(lyAux);
			listaIDs.add(lyAux.getId());
		}
		return listaIDs;
	}

	/**
	 * The cutoff is the current date without time minus two days, compared against
	 * STAMP_ATUALIZACAO.
	 */
	@Transactional
    private void removerGruposTurmaOrigAuxAntigos() {
        String sql = "DELETE FROM LY_GRUPO_TURMA_ORIG_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
        getRepositorio().executaSQL(sql, params);
    }

	@Override
	protected void validarOperacao(Ly_grupo_turma_orig_aux entidadeVelha, Ly_grupo_turma_orig_aux entidadeNova, techne.data.OperacaoDAO operacao) {
		if (operacao.equals(techne.data.OperacaoDAO.INSERCAO)) {
		    Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
		    Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}
		if (operacao.equals(techne.data.OperacaoDAO.ALTERACAO) ||
		    operacao.equals(techne.data.OperacaoDAO.REMOCAO)) {
		    Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID do Grupo");
		}
		// num_ofertas is checked for presence before compareTo reads it, and a value of 0 or below
		// is rejected while 1 passes; the stamp is set before that check.
		if (operacao.equals(OperacaoDAO.INSERCAO) || 
		    operacao.equals(OperacaoDAO.ALTERACAO)) {
		    Validacoes.validarObjetoNuloOuVazio(entidadeNova.getNum_ofertas(), "ServicoGrupoTurmaOrigAuxDAO.numero.ofertas.nao.informado");
		    entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		    if (entidadeNova.getNum_ofertas().compareTo(0l) <= 0) {
		        throw new LyceumException(MensagemLyceum.get("ServicoGrupoTurmaOrigAuxDAO.numero.ofertas.deve.ser.maior.que.zero"));
		    }
		}
	}
}
