/*
 * Lists diploma batch status stages and, before inserts and updates, rejects a stage whose order
 * number or color is already used by another stage. The checks run native queries that exclude the
 * stage being saved by its ETAPA value, so a row never conflicts with itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDiplomaStatusLoteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_diploma_status_lote;

@Service("ServicoDiplomaStatusLoteDAO")
public class ServicoDiplomaStatusLoteDAOImpl extends ServicoDiplomaStatusLoteDAOBase implements ServicoDiplomaStatusLoteDAO {

	@Override
	public List<Ly_diploma_status_lote> listar() {
		// Sorted by ORDEM, then by ETAPA, so rows with equal ORDEM come out in ETAPA order.
		String consulta = "select * from LY_DIPLOMA_STATUS_LOTE order by ORDEM,ETAPA";
		return getRepositorio().buscarSQLDTO(consulta, Ly_diploma_status_lote.class);
	}

	@Override
	protected void validarOperacao(Ly_diploma_status_lote entidadeVelha, Ly_diploma_status_lote entidadeNova,
			OperacaoDAO operacao) {
		// Removals skip both uniqueness checks.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEtapa()) && !Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
				// A non-empty result is the ETAPA of the other stage holding this order, and it is
				// placed in the message. For example, saving stage B with ORDEM 3 while stage A
				// has ORDEM 3 returns A, and the save fails.
				if (!Validacoes.ehNullOuVazio(existeOrdem(entidadeNova.getEtapa(), entidadeNova.getOrdem()))) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoDiplomaStatusLoteDAO.validarOperacao.ordem.ja.esta.em.uso",
							existeOrdem(entidadeNova.getEtapa(), entidadeNova.getOrdem())).toString());
				}
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEtapa()) && !Validacoes.ehNullOuVazio(entidadeNova.getCor_etapa())) {
				if (!Validacoes.ehNullOuVazio(existeCor(entidadeNova.getEtapa(), entidadeNova.getCor_etapa()))) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoDiplomaStatusLoteDAO.validarOperacao.cor.ja.esta.em.uso",
							existeCor(entidadeNova.getEtapa(), entidadeNova.getCor_etapa())));
				}
			}
		}
	}

	/**
	 * Conditions are appended only for non-empty arguments, and the 1=1 lets each one start with
	 * "and".
	 */
	private Object existeOrdem(String etapa, Short ordem) {
		String consulta = "select ETAPA from ly_diploma_status_lote where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(etapa)) {
			consulta += "and ETAPA <> :etapa ";
			param.put("etapa", etapa);
		}
		
		if (!Validacoes.ehNullOuVazio(ordem)) {
			consulta += "and ORDEM = :ordem ";
			param.put("ordem", ordem);
		}

		return getRepositorio().buscaPrimeiroCampoSql(consulta, param);
	}
	
	private Object existeCor(String etapa, String cor) {
		String consulta = "select ETAPA from ly_diploma_status_lote where 1=1 and ETAPA <> :etapa and COR_ETAPA = :cor ";
		DataMap param = new DataMap();
		param.put("etapa", etapa);
		param.put("cor", cor);

		return getRepositorio().buscaPrimeiroCampoSql(consulta, param);
	}
	
}
