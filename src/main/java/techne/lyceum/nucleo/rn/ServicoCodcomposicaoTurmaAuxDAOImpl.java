/*
 * Manages the rows of LY_CODCOMPOSICAO_TURMA_AUX. Each row describes one ordered segment (type,
 * field, size, start position) of a class code. listar loads the chosen segments in ORDEM order,
 * and obterCodigoTurmaDaComposicaoCodTurmaAux walks them to slice an existing class code and
 * splice in part of the physical-unit code. Two fixed lookup lists supply the segment types and,
 * for type T, the allowed field names. validarOperacao checks and stamps each inserted or updated
 * row, and removerCodComposicaoTurmaAuxAntigos deletes rows whose stamp falls before the cutoff
 * two days back.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.CampoCodComposicaoTurma;
import techne.lyceum.nucleo.constantes.TipoCodComposicaoTurma;
import techne.lyceum.nucleo.rn.dao.ServicoCodcomposicaoTurmaAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Classe de regra de negócio para controlar todas as regras entidade de {@linkplain Ly_codcomposicao_turma_aux}.
 *
 */
@Service("servicoCodcomposicaoTurmaAuxDAO")
public class ServicoCodcomposicaoTurmaAuxDAOImpl extends ServicoCodcomposicaoTurmaAuxDAOBase implements ServicoCodcomposicaoTurmaAuxDAO {

	/**
	 * Supplies the current date-time for the update stamp and the current date for the cleanup
	 * cutoff.
	 */
	@Autowired
	private ServicoData servicoData;
	
	@Override
	public List<Ly_codcomposicao_turma_aux> listar(List<Long> listaId) {
		// WHERE 1 = 1 lets the optional ID filter be appended with a plain AND.
		String consulta = "SELECT * FROM LY_CODCOMPOSICAO_TURMA_AUX WHERE 1 = 1 ";
		Map<String, Object> params = new HashMap<String, Object>();
		
		// A null or empty ID list applies no filter, so every row is returned. The IDs are written
		// into the SQL text by Formatador, which is why params stays empty.
		if (listaId != null && !listaId.isEmpty()) {
			consulta += "AND ID in "
					+ Formatador.formatarListaValoresEmColecaoValoresSql(listaId);
		}
		
		// The ORDEM ordering is what obterCodigoTurmaDaComposicaoCodTurmaAux relies on to assemble
		// segments left to right.
		consulta += "ORDER BY ORDEM ASC ";
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_codcomposicao_turma_aux.class);
	}
	
	@Override
	public List<DataMap> listarTiposCodComposicaoTurmaAux() {
		// Returns the two segment types, C and T, each paired with the description
		// TipoCodComposicaoTurma gives for it.
		List<DataMap> listaMap = new ArrayList<DataMap>();
		
		DataMap item01Map = new DataMap();
		item01Map.put("codigo", "C");
		item01Map.put("descricao", TipoCodComposicaoTurma.converterTipoCodComposicaoTurmaParaDescricao("C"));
		listaMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("codigo", "T");
		item02Map.put("descricao", TipoCodComposicaoTurma.converterTipoCodComposicaoTurmaParaDescricao("T"));
		listaMap.add(item02Map);
		
		return listaMap;
	}

	@Override
	public List<DataMap> listarCamposCodComposicaoTurmaAux(String tipoCodComposicaoTurma) {
		// Only type T, compared ignoring case, yields field codes; for C, any other value or null
		// the list comes back empty. Entries carry only the codigo key.
		List<DataMap> listaMap = new ArrayList<DataMap>();
		
		if (tipoCodComposicaoTurma != null && tipoCodComposicaoTurma.equalsIgnoreCase("T")) {
			DataMap item01Map = new DataMap();
			item01Map.put("codigo", "ANO");
			listaMap.add(item01Map);
			
			DataMap item02Map = new DataMap();
			item02Map.put("codigo", "CONTADOR");
			listaMap.add(item02Map);
			
			DataMap item03Map = new DataMap();
			item03Map.put("codigo", "CURSO");
			listaMap.add(item03Map);
			
			DataMap item04Map = new DataMap();
			item04Map.put("codigo", "MNEMONICO CURSO");
			listaMap.add(item04Map);
			
			DataMap item05Map = new DataMap();
			item05Map.put("codigo", "PERIODO");
			listaMap.add(item05Map);
			
			DataMap item06Map = new DataMap();
			item06Map.put("codigo", "SEQUENCIA DE LETRAS");
			listaMap.add(item06Map);
			
			DataMap item07Map = new DataMap();
			item07Map.put("codigo", "SERIE");
			listaMap.add(item07Map);
			
			DataMap item08Map = new DataMap();
			item08Map.put("codigo", "TURNO");
			listaMap.add(item08Map);
			
			DataMap item09Map = new DataMap();
			item09Map.put("codigo", "UNIDADE FISICA");
			listaMap.add(item09Map);
		}
	
		if (tipoCodComposicaoTurma != null && tipoCodComposicaoTurma.equalsIgnoreCase("C")) {
			
		}
		
		return listaMap;
	}
	
	@Transactional
	@Override
	public void removerCodComposicaoTurmaAuxAntigos() {
		// remover dados passivos
		String sql = "DELETE FROM LY_CODCOMPOSICAO_TURMA_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";
		Map<String, Object> params = new HashMap<String, Object>();

		// o registro deve ter mais que dois dias sem ter sido atualizado
		params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
		// Example: if the current date is day 10, the cutoff is the start of day 8, so a row
		// stamped on day 7 is deleted and one stamped on day 8 is kept. Rows get their stamp in
		// validarOperacao on each insert and update.
		getRepositorio().executaSQL(sql, params);
	}
	
	@Override
	public String obterCodigoTurmaDaComposicaoCodTurmaAux(List<Long> listaIDsCodComposicaoTurmaAux, String codTurma, String codUnidadeFisica) {
		// Any missing input returns codTurma unchanged, and so does an empty result from listar.
		if (listaIDsCodComposicaoTurmaAux == null || Validacoes.ehNullOuVazio(codTurma) || Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			return codTurma;
		}
		
		List<Ly_codcomposicao_turma_aux> listaCodComposicaoTurmaAux = listar(listaIDsCodComposicaoTurmaAux);
		
		if (listaCodComposicaoTurmaAux == null || listaCodComposicaoTurmaAux.isEmpty()) {
			return codTurma;
		}
		
		String novoCodTurma = "";
		
		Integer index = 0;
		
		// Segments are consumed in ORDEM order. index tracks the position in codTurma and advances
		// by each segment's size, including the UNIDADE FISICA one, so that stretch of codTurma is
		// skipped rather than copied. Example: segments CURSO size 3, UNIDADE FISICA start 1 size
		// 2 and CONTADOR size 2 applied to ABCXY07 give ABC, then the unit piece, then 07.
		for (Ly_codcomposicao_turma_aux lyCodComposicaoTurmaAux : listaCodComposicaoTurmaAux) {
			
			// A null size counts as zero, so that segment adds nothing and does not move index.
			Short tamanho = lyCodComposicaoTurmaAux.getTamanho() == null ? 0 : lyCodComposicaoTurmaAux.getTamanho();
			
			if (lyCodComposicaoTurmaAux.getCampo().equalsIgnoreCase("UNIDADE FISICA")) {
				Short posicaoInicial = lyCodComposicaoTurmaAux.getPosicao_inicial();
				// The unit piece is read from codUnidadeFisica at the segment's own start
				// position, not at index, and is trimmed.
				novoCodTurma += Formatador.mid(codUnidadeFisica, posicaoInicial, tamanho ).trim();
			} else {
				// substring throws StringIndexOutOfBoundsException when codTurma is shorter than
				// the sizes summed so far.
				novoCodTurma +=  codTurma.substring(index, index + tamanho);
			}
			
			index += tamanho;
		}
		
		return novoCodTurma;
	}

	@Override
	protected void validarOperacao(Ly_codcomposicao_turma_aux entidadeVelha, Ly_codcomposicao_turma_aux entidadeNova,
			OperacaoDAO operacao) {
		// Checks run in this order: entity presence, ID presence, no ID on insert, existence in
		// the table, then required fields and the type and field rules. The first failure throws.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// valida se o objeto foi passado corretamente
			Validacoes.validarCampoObrigatorio(entidadeNova, "Composição do Código da Turma");
			
			if (operacao.equals(OperacaoDAO.ALTERACAO)) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getId(), "ID da Composição do Código da Turma");
			}
		}
		
		// valida se o objetos foi passado corretamente
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Composição do Código da Turma");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID da Composição do Código da Turma");
		}
		
		// na inserção o id é gerado automaticamente e não pode ser informado
		if (operacao.equals(OperacaoDAO.INSERCAO) && entidadeNova.getId() != null) {
			throw new LyceumException(MensagemLyceum.get("ServicoCodcomposicaoTurmaAuxDAO.composicao.id.gerado.automaticamente"));
		}
		
		// validar se o objeto a ser alterado ou removido existe na base
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			if (!getRepositorio().existeId(entidadeVelha.getId(), Ly_codcomposicao_turma_aux.class)) {
				throw new LyceumException(MensagemLyceum.get("ServicoCodcomposicaoTurmaAuxDAO.composicao.nao.existe"));
			}
		}
		
		// campos obrigatórios e validação de tipo e campo
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo(), "Tipo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCampo(), "Campo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTamanho(), "Tamanho");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPosicao_inicial(), "Posição Inicial");
			
			// atualizar o stamp do registro
			entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
			
			// The stamp is set before the type checks, so entidadeNova is already stamped if they
			// throw.
			if (!TipoCodComposicaoTurma.ehValido(entidadeNova.getTipo())) {
				throw new LyceumException(MensagemLyceum.get("ServicoCodcomposicaoTurmaAuxDAO.tipo.invalido"));
			}
			
			// Only type T has its field checked against CampoCodComposicaoTurma; the other valid
			// types accept any field value.
			if (entidadeNova.getTipo().equalsIgnoreCase("T") && !CampoCodComposicaoTurma.ehValido(entidadeNova.getCampo())) {
				throw new LyceumException(MensagemLyceum.get("ServicoCodcomposicaoTurmaAuxDAO.campo.invalido"));
			}
		}
	}
}
