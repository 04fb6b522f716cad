/*
 * Stores source discipline offerings for class creation as temporary rows in
 * LY_DISCIPLINA_TURMA_ORIG_AUX. atualizarDisciplinasTurmaOrigAux purges rows whose update stamp is
 * over two days old, then inserts each offering given and returns their IDs in list order.
 * validarOperacao requires year, period and a positive number of offers, and refreshes the stamp
 * that the purge relies on.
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
import techne.lyceum.nucleo.rn.dao.ServicoDisciplinaTurmaOrigAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_orig_aux;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaTurmaOrigAuxDAO")
public class ServicoDisciplinaTurmaOrigAuxDAOImpl extends ServicoDisciplinaTurmaOrigAuxDAOBase implements ServicoDisciplinaTurmaOrigAuxDAO {

//Referências
	@Autowired
	private DatabaseUtil databaseUtil;
	
	/**
	 * Provides both the stamp time and the purge cutoff date.
	 */
	@Autowired
	private ServicoData servicoData;

	@Override
	public Ly_disciplina_turma_orig_aux obter(Long id) {
		String consulta = "SELECT * FROM LY_DISCIPLINA_TURMA_ORIG_AUX WHERE ID = :id ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_disciplina_turma_orig_aux.class);
	}
	
	@Override
	@Transactional
	public List<Long> atualizarDisciplinasTurmaOrigAux(List<Ly_disciplina_turma_orig_aux> listaDisciplinasTurmaOrigAux) {
		// A missing list is rejected before the purge runs, so no stale rows are deleted on a
		// failed call.
		Validacoes.validarCampoObrigatorio(listaDisciplinasTurmaOrigAux, "Disciplinas Avulsas para a Criação de Turmas");
		
		List<Long> listaIDs = new ArrayList<Long>();

		// Remove as disciplinas antigas (mais de 2 dias).
		removerDisciplinasTurmaOrigAux();
		
		for (Ly_disciplina_turma_orig_aux lyAux : listaDisciplinasTurmaOrigAux ) {
			// Each element is checked on its own, so a null element stops the loop after the
			// earlier ones were already included.
			Validacoes.validarCampoObrigatorio(lyAux, "Disciplina Avulsa para a Criação de Turmas");
			// The object returned by incluir is the one whose ID is collected.
			lyAux = (Ly_disciplina_turma_orig_aux) this.incluir(lyAux);
			
			listaIDs.add(lyAux.getId());
		}
		
		return listaIDs;
	}

	@Transactional
	private void removerDisciplinasTurmaOrigAux() {
		final String sql = "DELETE FROM LY_DISCIPLINA_TURMA_ORIG_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the same cutoff as the timetable purge: today at midnight minus two days.
		params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
		
		getRepositorio().executaSQL(sql, params);
	}

	@Override
	protected void validarOperacao(Ly_disciplina_turma_orig_aux entidadeVelha, Ly_disciplina_turma_orig_aux entidadeNova, OperacaoDAO operacao) {
		//Valida Inserir
		if ( operacao.equals(OperacaoDAO.INSERCAO) ) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}
		
		//Valida Alterar ou Remover
		if ( operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO) ) {
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID da Disciplina Avulsa");
		}

		//Valida Inserir ou Alterar
		if ( operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) ) {
			// The null check comes first so that the compareTo below cannot hit a null count.
			Validacoes.validarObjetoNuloOuVazio(entidadeNova.getNum_ofertas(), "ServicoDisciplinaTurmaOrigAuxDAO.numero.ofertas.nao.informado");
			
			// O stamp de atualização funciona como um auxiliar para expurgar os recursos usados pelo serviço
			entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());

			// Zero or negative counts are rejected: 0 offers throws, while 1 passes.
			if ( entidadeNova.getNum_ofertas().compareTo(0L) <= 0 )
				throw new LyceumException(MensagemLyceum.get("ServicoDisciplinaTurmaOrigAuxDAO.numero.ofertas.deve.ser.maior.que.zero"));
		}
	}
}
