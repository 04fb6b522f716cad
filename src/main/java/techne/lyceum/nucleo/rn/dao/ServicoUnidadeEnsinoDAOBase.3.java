package techne.lyceum.nucleo.rn.dao;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.data.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Base validation for Ly_unidade_ensino writes. Each check throws LyceumException with a message
 * key on the first broken rule, so only one error is reported per call.
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino> {

	//VALIDACOES DE NULL
	protected void validarNull(Ly_unidade_ensino entidade, boolean validaIdentity){
		// Required fields are checked in this order, so the first missing one decides the message.
		// Optional fields such as nome_abrev or bairro are never checked here.
		if(Validacoes.ehNullOuVazio(entidade.getUnidade_ens())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.unidade_ens.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNome_comp())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.nome_comp.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEndereco())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.endereco.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEnd_num())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.end_num.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getMunicipio())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.municipio.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getCep())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.cep.nao.informado"));
		}

	}

	//VALIDACAO DE TAMANHO DOS CAMPOS
	protected void validarTamanhoCampos(Ly_unidade_ensino entidade){
		// Limits are counted in characters, and a null field is skipped, so an absent optional
		// value always passes. Keep each limit in step with the column size, or longer values pass
		// here and fail later in the database.
		if(entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.unidade_ens.nao.permitido"));					
		}
		if(entidade.getNome_comp() != null && entidade.getNome_comp().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_comp.nao.permitido"));					
		}
		if(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_abrev.nao.permitido"));					
		}
		if(entidade.getEndereco() != null && entidade.getEndereco().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.endereco.nao.permitido"));					
		}
		if(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_num.nao.permitido"));					
		}
		if(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_compl.nao.permitido"));					
		}
		if(entidade.getBairro() != null && entidade.getBairro().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.bairro.nao.permitido"));					
		}
		if(entidade.getMunicipio() != null && entidade.getMunicipio().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.municipio.nao.permitido"));					
		}
		if(entidade.getCep() != null && entidade.getCep().length() > 9){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cep.nao.permitido"));					
		}
		if(entidade.getCaixa_postal() != null && entidade.getCaixa_postal().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.caixa_postal.nao.permitido"));					
		}
		if(entidade.getFone() != null && entidade.getFone().length() > 30){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fone.nao.permitido"));					
		}
		if(entidade.getFax() != null && entidade.getFax().length() > 30){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fax.nao.permitido"));					
		}
		if(entidade.getCgc() != null && entidade.getCgc().length() > 19){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cgc.nao.permitido"));					
		}
		if(entidade.getE_mail() != null && entidade.getE_mail().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.e_mail.nao.permitido"));					
		}
		if(entidade.getTurmapref() != null && entidade.getTurmapref().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.turmapref.nao.permitido"));					
		}
		if(entidade.getCcm() != null && entidade.getCcm().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.ccm.nao.permitido"));					
		}
		if(entidade.getMnemonico() != null && entidade.getMnemonico().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.mnemonico.nao.permitido"));					
		}
		if(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));					
		}
		// banco is measured by the length of its toString text. For example, 123 gives "123" and
		// passes, while 1234 gives "1234" (4 characters) and is rejected.
		if(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.banco.nao.permitido"));					
		}
		if(entidade.getAgencia() != null && entidade.getAgencia().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.agencia.nao.permitido"));					
		}
		if(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.conta_banco.nao.permitido"));					
		}
		if(entidade.getTitular() != null && entidade.getTitular().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.titular.nao.permitido"));					
		}
		if(entidade.getWeb_site() != null && entidade.getWeb_site().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.web_site.nao.permitido"));					
		}
		if(entidade.getInep_faculdade() != null && entidade.getInep_faculdade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inep_faculdade.nao.permitido"));					
		}
		if(entidade.getInscr_estadual() != null && entidade.getInscr_estadual().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inscr_estadual.nao.permitido"));					
		}
		if(entidade.getMarca() != null && entidade.getMarca().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.marca.nao.permitido"));					
		}
		if(entidade.getGrupo() != null && entidade.getGrupo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.grupo.nao.permitido"));					
		}
		if(entidade.getNucleo() != null && entidade.getNucleo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nucleo.nao.permitido"));					
		}
		if(entidade.getSetor() != null && entidade.getSetor().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.setor.nao.permitido"));					
		}
		if(entidade.getTipo() != null && entidade.getTipo().length() > 40){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.tipo.nao.permitido"));					
		}
		if(entidade.getDependencia_adm() != null && entidade.getDependencia_adm().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.dependencia_adm.nao.permitido"));					
		}
		if(entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.classificacao.nao.permitido"));					
		}
	}

	/**
	 * The entity checked depends on the operation. Insertion checks only the new state, removal
	 * only the old one, and alteration both. Any other operation value is not validated here.
	 */
	protected void validarCampos(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}else if(operacao == OperacaoDAO.ALTERACAO){
			// The new state is checked before the old one, so when both are bad the error
			// describes the incoming data.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha); 

		}
	}

	//FALTA DE VALIDACAO DE CHAVE PRIMÁRIA
	protected void validarPrimaryKey(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Removal needs a key that is set and already stored; a null key is rejected with the same
		// message as a missing row.
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On alteration a null key is let through. Only a key that is set but not found is
			// rejected.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			// On insertion a null key is let through. Only a key that already exists is refused,
			// with the "ja.cadastrado" message instead of "nao.cadastrado".
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.ja.cadastrado"));
			}
		}



	}


	//FALTA DE VALIDACOES DE CHAVE ESTRANGEIRA
	protected void validarForeignKeyFkLyUnidadeNucleo(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null nucleo means no link and needs no lookup. An empty string is not null, so it
			// is still looked up.
			if(entidadeNova.getNucleo() == null) return;
			// An unchanged value on alteration is not looked up again. equals is called on the new
			// value, so an old null counts as a change and is checked.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNucleo().equals(entidadeVelha.getNucleo())) return;
			// The query only tests that at least one matching row exists; the selected value is
			// not used.
			String query = " SELECT DISTINCT 1 FROM LY_NUCLEO WHERE  LY_NUCLEO.NUCLEO = :nucleo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("nucleo", entidadeNova.getNucleo());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				// The message key contains the lowercased operation text, so insertion and
				// alteration each need their own entry in the message bundle.
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.nucleo.associado.a.unidadeensino").toString()));


			}
		}

	}
	protected void validarForeignKeyFkLyUnidEnsLyGrpUniEn(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Same rule as for nucleo: null skips the check, and an unchanged value on alteration
			// is not queried.
			if(entidadeNova.getGrupo() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) return;
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_UNID_ENS WHERE  LY_GRUPO_UNID_ENS.GRUPO = :grupo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.grupounidens.associado.a.unidadeensino").toString()));


			}
		}

	}
	protected void validarForeignKeyFkLyUnidEnsLyInstituicao(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Same rule as for nucleo, applied to outra_faculdade against LY_INSTITUICAO.
			if(entidadeNova.getOutra_faculdade() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) return;
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.instituicao.associado.a.unidadeensino").toString()));


			}
		}

	}
	protected void validarForeignKeyFkLyUnidEnsLyMarca(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// Same rule as for nucleo, applied to marca against LY_MARCA.
			if(entidadeNova.getMarca() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMarca().equals(entidadeVelha.getMarca())) return;
			String query = " SELECT DISTINCT 1 FROM LY_MARCA WHERE  LY_MARCA.MARCA = :marca ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("marca", entidadeNova.getMarca());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.marca.associado.a.unidadeensino").toString()));


			}
		}

	}

	/**
	 * The checks run in this order, and the first missing parent row stops the rest. Removal
	 * passes through all of them without any lookup.
	 */
	protected void validarForeignKey(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		validarForeignKeyFkLyUnidadeNucleo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyGrpUniEn(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyInstituicao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyMarca(entidadeVelha, entidadeNova, operacao);
	}

	//FALTA DE VALIDACOES DE REFERENCIA
	protected void validarReferenceFkAjusteCobUnidadeEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Removal is refused while any LY_AJUSTE_COBRANCA row still uses this unidade_ens. The key
		// comes from the old entity, because removal validates only the old state.
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.unidadeensino.associado.a.ajustecobranca").toString()));


			}
		}

	}
	protected void validarReferenceFkAlunoUnidEnsUnidEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Removal is likewise refused while any LY_ALUNO_UNIDADE_ENSINO row refers to this
		// unidade_ens. Inserts and alterations are not checked here.
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.unidadeensino.associado.a.alunounidadeensino").toString()));


			}
		}

	}

}
