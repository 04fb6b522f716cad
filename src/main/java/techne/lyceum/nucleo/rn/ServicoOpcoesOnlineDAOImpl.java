/*
 * Reads and validates the online portal settings held in LY_OPCOES_ONLINE. The list query adds the
 * coordinator sector's name and the student set's description through LEFT JOINs, so settings
 * without either still come back with those columns null. Inserts and alterations must carry a
 * valid contact e-mail and a daily absence day count from 1 to 999.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de opções online.
 */
@Service("servicoOpcoesOnlineDAO")
public class ServicoOpcoesOnlineDAOImpl extends ServicoOpcoesOnlineDAOBase implements ServicoOpcoesOnlineDAO {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Ly_opcoes_online> listar() {
		StringBuilder consulta = new StringBuilder();
		
		// All LY_OPCOES_ONLINE columns are returned, plus two aliased columns that the mapping
		// into Ly_opcoes_online picks up by name.
		consulta.append("SELECT "+				
				" ONL.* "+ 
				" ,S.NOMESETOR NOME_SETOR_COORDENADOR "+ 
				" ,DCA.DESCRICAO CONJUNTO_ALUNO_DESCRICAO "+ 
				"FROM "+ 
				" LY_OPCOES_ONLINE ONL "+ 
				"LEFT JOIN SETOR S "+ 
				" ON S.SETOR = ONL.COL_SETOR_COORDENADOR "+ 
				"LEFT JOIN LY_DEF_CONJ_ALUNO DCA "+ 
				" ON DCA.CONJ_ALUNO = ONL.CONJ_ALUNO "+ 
				"");
		
		return getRepositorio().buscarSQLDTO(consulta.toString(), Ly_opcoes_online.class);			
	}
	
	@Override
	protected void validarOperacao(final Ly_opcoes_online entidadeVelha, final Ly_opcoes_online entidadeNova, final OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.ALTERACAO || operacao == OperacaoDAO.INSERCAO) {
			
			//Validar campos
			Validacoes.validarCampoObrigatorio(entidadeNova.getDol_email_faleconosco(), "E-mail do fale conosco");
			// The format check runs only after the required check on the same value.
			if(!Validacoes.validaEmail(entidadeNova.getDol_email_faleconosco())) {
				throw new LyceumException(MensagemLyceum.get("E-mail informado é inválido!"));
			}
			Validacoes.validarCampoObrigatorio(entidadeNova.getDol_num_dias_faltas_diarias(), "Número dias para faltas diárias");
			// The accepted range is 1 to 999 inclusive, so 0 and 1000 are rejected, each with its
			// own message.
			if(entidadeNova.getDol_num_dias_faltas_diarias() < 1) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnlineDAO.numero.dias.faltas.diarias.invalido.numero.menor"));
			}
			if(entidadeNova.getDol_num_dias_faltas_diarias() > 999) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOnlineDAO.numero.dias.faltas.diarias.invalido.numero.maior"));
			}
		}
	}
}
