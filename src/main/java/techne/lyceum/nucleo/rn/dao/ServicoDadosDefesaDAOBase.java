/*
 * Validates and persists rows of the LY_DADOS_DEFESA table for the generic ServicoDAO framework.
 * The overridden validation hooks check the required fields, text lengths and primary-key
 * existence, then check foreign keys and dependent LY_BANCA_DEFESA rows through SQL existence
 * queries. Any failure throws a LyceumException whose text comes from getErrorMessage. The six
 * execute methods call optional stored procedures before and after insert, update and delete, and
 * each returns null when existeEP reports that its procedure is absent. In every procedure,
 * parameter slot 1 is an output error string, and the slots after it carry the 19 columns in the
 * same order as getDefinicaoColunas.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;

/**
 * Abstract base that binds ServicoDAO to the Ly_dados_defesa entity. Its overrides are hooks that
 * the framework invokes, and the per-constraint helpers they call stay protected so that
 * subclasses can reuse or replace them.
 */
public abstract class ServicoDadosDefesaDAOBase  extends  ServicoDAO<Ly_dados_defesa> {
	/**
	 * Table name that this service maps to.
	 */
	public String getTabela() {
        return "LY_DADOS_DEFESA";
    }

	/**
	 * Builds a fresh list of column descriptors on every call, one DataMap per column with the
	 * keys nomeColuna, tipoColuna and tamanhoColuna. The list order is ALUNO, DEFESA,
	 * Area_Pesquisa and so on up to DEPENDENCIA, which is the same order as procedure slots 2 to
	 * 20 and the same order as the checks in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        
			// tamanhoColuna is parsed from a string literal into an Integer, so "20" becomes 20.
			// The same value is the length limit that validarTamanhoCampos applies to aluno.
			DataMap aluno = new DataMap();
			aluno.put("nomeColuna", "ALUNO");
			aluno.put("tipoColuna", "T_CODIGO");
			aluno.put("tamanhoColuna", Integer.valueOf("20"));			
			
			listaColunas.add(aluno);
        
			
			// DEFESA is numeric, and its size of 3 is enforced in validarTamanhoCampos by counting
			// the characters of its decimal text rather than by checking a numeric range.
			DataMap defesa = new DataMap();
			defesa.put("nomeColuna", "DEFESA");
			defesa.put("tipoColuna", "T_NUMERO_PEQUENO");
			defesa.put("tamanhoColuna", Integer.valueOf("3"));			
			
			listaColunas.add(defesa);
        
			
			// This column name is written in mixed case, unlike the others. It must stay
			// consistent with the LY_Area_Pesquisa spelling used in the foreign-key query.
			DataMap area_pesquisa = new DataMap();
			area_pesquisa.put("nomeColuna", "Area_Pesquisa");
			area_pesquisa.put("tipoColuna", "T_CODIGO");
			area_pesquisa.put("tamanhoColuna", Integer.valueOf("20"));			
			
			listaColunas.add(area_pesquisa);
        
			
			DataMap linha_pesquisa = new DataMap();
			linha_pesquisa.put("nomeColuna", "LINHA_PESQUISA");
			linha_pesquisa.put("tipoColuna", "T_CODIGO");
			linha_pesquisa.put("tamanhoColuna", Integer.valueOf("20"));			
			
			listaColunas.add(linha_pesquisa);
        
			
			DataMap titulo_tese = new DataMap();
			titulo_tese.put("nomeColuna", "TITULO_TESE");
			titulo_tese.put("tipoColuna", "T_ALFAEXTRALARGE");
			titulo_tese.put("tamanhoColuna", Integer.valueOf("2000"));			
			
			listaColunas.add(titulo_tese);
        
			
			// Every T_DATA column, including HORA_INI_DEF, HORA_FIM_DEF and PROTOCOLO, is declared
			// with size 23. None of them has a length check, and all of them travel to the
			// procedures as timestamps.
			DataMap data_defesa = new DataMap();
			data_defesa.put("nomeColuna", "DATA_DEFESA");
			data_defesa.put("tipoColuna", "T_DATA");
			data_defesa.put("tamanhoColuna", Integer.valueOf("23"));			
			
			listaColunas.add(data_defesa);
        
			
			DataMap hora_ini_def = new DataMap();
			hora_ini_def.put("nomeColuna", "HORA_INI_DEF");
			hora_ini_def.put("tipoColuna", "T_DATA");
			hora_ini_def.put("tamanhoColuna", Integer.valueOf("23"));			
			
			listaColunas.add(hora_ini_def);
        
			
			DataMap hora_fim_def = new DataMap();
			hora_fim_def.put("nomeColuna", "HORA_FIM_DEF");
			hora_fim_def.put("tipoColuna", "T_DATA");
			hora_fim_def.put("tamanhoColuna", Integer.valueOf("23"));			
			
			listaColunas.add(hora_fim_def);
        
			
			// T_SIMNAO columns have size 1, which matches the single-character limit on aprovado
			// and entrega_texto and the CHAR type registered for them in the procedures.
			DataMap aprovado = new DataMap();
			aprovado.put("nomeColuna", "APROVADO");
			aprovado.put("tipoColuna", "T_SIMNAO");
			aprovado.put("tamanhoColuna", Integer.valueOf("1"));			
			
			listaColunas.add(aprovado);
        
			
			DataMap titulo_obtido = new DataMap();
			titulo_obtido.put("nomeColuna", "TITULO_OBTIDO");
			titulo_obtido.put("tipoColuna", "T_ALFAEXTRALARGE");
			titulo_obtido.put("tamanhoColuna", Integer.valueOf("2000"));			
			
			listaColunas.add(titulo_obtido);
        
			
			DataMap data_homol = new DataMap();
			data_homol.put("nomeColuna", "DATA_HOMOL");
			data_homol.put("tipoColuna", "T_DATA");
			data_homol.put("tamanhoColuna", Integer.valueOf("23"));			
			
			listaColunas.add(data_homol);
        
			
			DataMap conceito = new DataMap();
			conceito.put("nomeColuna", "CONCEITO");
			conceito.put("tipoColuna", "T_ALFAMEDIUM");
			conceito.put("tamanhoColuna", Integer.valueOf("50"));			
			
			listaColunas.add(conceito);
        
			
			DataMap mencao = new DataMap();
			mencao.put("nomeColuna", "MENCAO");
			mencao.put("tipoColuna", "T_ALFALARGE");
			mencao.put("tamanhoColuna", Integer.valueOf("100"));			
			
			listaColunas.add(mencao);
        
			
			// RESUMO is the only column whose type is a raw varchar instead of a T_ domain name.
			// Its size of 5000 is the largest limit that validarTamanhoCampos enforces.
			DataMap resumo = new DataMap();
			resumo.put("nomeColuna", "RESUMO");
			resumo.put("tipoColuna", "varchar");
			resumo.put("tamanhoColuna", Integer.valueOf("5000"));			
			
			listaColunas.add(resumo);
        
			
			DataMap entrega_texto = new DataMap();
			entrega_texto.put("nomeColuna", "ENTREGA_TEXTO");
			entrega_texto.put("tipoColuna", "T_SIMNAO");
			entrega_texto.put("tamanhoColuna", Integer.valueOf("1"));			
			
			listaColunas.add(entrega_texto);
        
			
			DataMap obs = new DataMap();
			obs.put("nomeColuna", "OBS");
			obs.put("tipoColuna", "T_ALFAEXTRALARGE");
			obs.put("tamanhoColuna", Integer.valueOf("2000"));			
			
			listaColunas.add(obs);
        
			
			// PROTOCOLO is declared as a date column and is bound with setTimestamp in slot 18 of
			// every procedure call.
			DataMap protocolo = new DataMap();
			protocolo.put("nomeColuna", "PROTOCOLO");
			protocolo.put("tipoColuna", "T_DATA");
			protocolo.put("tamanhoColuna", Integer.valueOf("23"));			
			
			listaColunas.add(protocolo);
        
			
			DataMap faculdade = new DataMap();
			faculdade.put("nomeColuna", "FACULDADE");
			faculdade.put("tipoColuna", "T_CODIGO");
			faculdade.put("tamanhoColuna", Integer.valueOf("20"));			
			
			listaColunas.add(faculdade);
        
			
			DataMap dependencia = new DataMap();
			dependencia.put("nomeColuna", "DEPENDENCIA");
			dependencia.put("tipoColuna", "T_CODIGO");
			dependencia.put("tamanhoColuna", Integer.valueOf("20"));			
			
			listaColunas.add(dependencia);
        
		
        // Callers receive the list in insertion order, and each call produces a new list, so
        // changes made by a caller do not carry over to later calls.
        return listaColunas;
    }
    
    
	/**
	 * Resolves a message key to display text. It first asks MensagemLyceum; if that lookup returns
	 * the key itself, it falls back to the hard-coded Portuguese literal for that key. Any key not
	 * listed is returned unchanged. chave must not be null, because equals is called on it before
	 * any lookup.
	 */
	public String getErrorMessage(String chave) {
		
		// Pattern repeated for every key: a lookup result that differs from the key, including a
		// null result, is returned as is. Only an exact echo of the key selects the literal
		// fallback. MensagemLyceum.get is called twice on the success path.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado."; 
			}
		}
		// Length-violation keys exist for every text column plus defesa. The date columns have no
		// such key, because no length check is applied to them.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.campo.defesa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo defesa não informado."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.defesa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo defesa não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.area_pesquisa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo area_pesquisa não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.linha_pesquisa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo linha_pesquisa não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.titulo_tese.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo titulo_tese não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.aprovado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aprovado não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.titulo_obtido.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo titulo_obtido não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.conceito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conceito não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.mencao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mencao não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.resumo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo resumo não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.entrega_texto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo entrega_texto não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.tamanho.campo.dependencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia não permitido."; 
			}
		}
		// Raised by validarPrimaryKey on removal or alteration when the repository has no row for
		// the entity's primary key.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.dadosdefesa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosDefesa não cadastrado."; 
			}
		}
		// Raised by validarPrimaryKey on insertion when a row with the same primary key already
		// exists.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.dadosdefesa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "DadosDefesa já cadastrado."; 
			}
		}
		// The foreign-key helpers do not pass this literal directly. They assemble the key at
		// runtime as prefix + operacao.toString().toLowerCase() + suffix, so this branch matches
		// only when that text is exactly insercao.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a DadosDefesa."; 
			}
		}
		// This is the alteracao counterpart of the previous key, matched when operacao.toString()
		// lowercases to alteracao during an update whose aluno fails the LY_ALUNO lookup.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a DadosDefesa."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.insercao.nao.permitida.nao.existe.areapesquisa.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe AreaPesquisa associado a DadosDefesa."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.alteracao.nao.permitida.nao.existe.areapesquisa.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe AreaPesquisa associado a DadosDefesa."; 
			}
		}
		// Dependencia keys are used by the composite check on dependencia and faculdade together,
		// so the message is the same whichever of the two values is missing from LY_DEPENDENCIA.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Dependencia associado a DadosDefesa."; 
			}
		}
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.dadosdefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Dependencia associado a DadosDefesa."; 
			}
		}
		// Built by validarReferenceFkLyBancaDefesaBaLyDados with the lowercased operation text.
		// Removal is the only operation that reaches that builder.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.remocao.nao.permitida.existe.dadosdefesa.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe DadosDefesa associado a BancaDefesa."; 
			}
		}
		// No method in this class builds this alteracao key, because the reference check runs only
		// for removal. The branch still resolves the key if it is requested from elsewhere.
		if (chave.equals("lyceum.ly_dados_defesa.cadastro.alteracao.nao.permitida.existe.dadosdefesa.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe DadosDefesa associado a BancaDefesa."; 
			}
		}
	
		// Unknown keys pass through unchanged. A caller therefore sees the raw key text when the
		// key is neither translated nor listed here.
		return chave;
	}
    
	/**
	 * Rejects an entity whose aluno or defesa is reported by Validacoes.ehNullOuVazio. Aluno is
	 * checked first, so an entity missing both fields reports the aluno message.
	 */
	protected void validarNull(Ly_dados_defesa entidade, boolean validaIdentity) {		
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.campo.aluno.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getDefesa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.campo.defesa.nao.informado"));
		}
		
	}
	
	/**
	 * Compares each non-null text field with the size from getDefinicaoColunas and throws on the
	 * first field over its limit, in column order. Null fields and date fields are not checked
	 * here, so a null value passes this step.
	 */
	protected void validarTamanhoCampos(Ly_dados_defesa entidade) {		

		if ((entidade.getAluno() != null) && entidade.getAluno().length() > 20) {		
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		
		// Defesa is measured by the length of its toString text. For example, 100 gives "100",
		// length 3, which passes; 1000 gives length 4, which fails; and -12 gives "-12", length 3,
		// which passes.
		if ((entidade.getDefesa() != null) && entidade.getDefesa().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.defesa.nao.permitido"));
		}
		
		if ((entidade.getArea_pesquisa() != null) && entidade.getArea_pesquisa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.area_pesquisa.nao.permitido"));
		}
		
		if ((entidade.getLinha_pesquisa() != null) && entidade.getLinha_pesquisa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.linha_pesquisa.nao.permitido"));
		}
		
		if ((entidade.getTitulo_tese() != null) && entidade.getTitulo_tese().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.titulo_tese.nao.permitido"));
		}
		
		// The limit is 1 character, so "S" passes and "SS" fails. An empty string also passes,
		// because its length is 0.
		if ((entidade.getAprovado() != null) && entidade.getAprovado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.aprovado.nao.permitido"));
		}
		
		if ((entidade.getTitulo_obtido() != null) && entidade.getTitulo_obtido().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.titulo_obtido.nao.permitido"));
		}
		
		if ((entidade.getConceito() != null) && entidade.getConceito().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.conceito.nao.permitido"));
		}
		
		if ((entidade.getMencao() != null) && entidade.getMencao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.mencao.nao.permitido"));
		}
		
		// The resumo limit is 5000 characters, which matches the varchar size declared for RESUMO.
		if ((entidade.getResumo() != null) && entidade.getResumo().length() > 5000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.resumo.nao.permitido"));
		}
		
		if ((entidade.getEntrega_texto() != null) && entidade.getEntrega_texto().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.entrega_texto.nao.permitido"));
		}
		
		if ((entidade.getObs() != null) && entidade.getObs().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		
		if ((entidade.getFaculdade() != null) && entidade.getFaculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		
		if ((entidade.getDependencia() != null) && entidade.getDependencia().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
		
	}

	
	/**
	 * Chooses which entity version to check for each operation. Insertion and alteration check the
	 * incoming entity, while removal checks only the stored one. Each version gets the
	 * required-field check first and then the length check.
	 */
	@Override
	protected void validarCampos(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal, entidadeNova is not examined, so only the old values must satisfy the
			// required-field and length rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration, the new values are checked before the old ones, so an error in the
			// new data is reported even when the stored row would also fail.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
	
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		
	}
	
	/**
	 * Checks primary-key existence through getRepositorio().existePK. Removal requires an existing
	 * key. Alteration fails only when a non-null new key is absent. Insertion fails only when a
	 * non-null new key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {	
			// A null key on removal is rejected outright, and existePK is never called for it,
			// because of the short-circuit or.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_defesa.class)) {
	 			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.dadosdefesa.nao.cadastrado"));
	 		}
		 } else if (operacao == OperacaoDAO.ALTERACAO) {
	 		// On alteration, a null new key skips the lookup, so only a non-null key that is
	 		// absent from the repository raises the not-registered error.
	 		if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_defesa.class)) {
	 			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.dadosdefesa.nao.cadastrado"));
	 		}
		 } else if (operacao == OperacaoDAO.INSERCAO) {
	 		// On insertion, a null key also skips the lookup, so a duplicate is detected only when
	 		// getPK returns a value.
	 		if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_defesa.class)) {
	 			throw new LyceumException(getErrorMessage("lyceum.ly_dados_defesa.cadastro.dadosdefesa.ja.cadastrado"));
	 		}
		 }
	}

	
	/**
	 * Verifies that the new aluno exists in LY_ALUNO on insertion or alteration. Removal is
	 * ignored, a null aluno is accepted without a query, and an unchanged aluno on alteration
	 * skips the query.
	 */
	protected void validarForeignKeyFkLyDadosAlunoDefLyAluno(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			
			// If the stored aluno is null, equals returns false, so the lookup runs even though
			// the new value may be valid. Only an identical non-null old value skips it.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			
			// The query selects a constant, so only the existence of a row matters. The :aluno
			// placeholder is bound by name from the params map that follows.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " +
							" LY_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<>();			

			params.put("aluno", entidadeNova.getAluno());			

			
			// lança exceção caso não tenha nenhuma ocorrência em master
			
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
		
					// The key is assembled from the operation text. If operacao.toString() is
					// INSERCAO, the key ends in
					// insercao.nao.permitida.nao.existe.aluno.associado.a.dadosdefesa, which
					// getErrorMessage maps to the insertion message.
					throw new LyceumException(getErrorMessage(
							"lyceum.ly_dados_defesa.cadastro."
									+ operacao.toString().toLowerCase()
									+ ".nao.permitida.nao.existe.aluno.associado.a.dadosdefesa"));
				}
				
		}
	}
	/**
	 * Same pattern as the aluno check, applied to area_pesquisa against LY_Area_Pesquisa. A null
	 * area is treated as "no reference" and accepted.
	 */
	protected void validarForeignKeyFkLyDadosAreapesqLyArea(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getArea_pesquisa() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getArea_pesquisa().equals(entidadeVelha.getArea_pesquisa())) {
				return;
			}
			
			// The table and column names in this query keep their mixed case and must match how
			// the database identifies them.
			String query = " SELECT DISTINCT 1 FROM LY_Area_Pesquisa WHERE " +
							" LY_Area_Pesquisa.Area_Pesquisa = :area_pesquisa ";
			
			Map<String, Object> params = new HashMap<>();			

			params.put("area_pesquisa", entidadeNova.getArea_pesquisa());			

			
			// lança exceção caso não tenha nenhuma ocorrência em master
			
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
		
					throw new LyceumException(getErrorMessage(
							"lyceum.ly_dados_defesa.cadastro."
									+ operacao.toString().toLowerCase()
									+ ".nao.permitida.nao.existe.areapesquisa.associado.a.dadosdefesa"));
				}
				
		}
	}
	/**
	 * Composite check: the pair of dependencia and faculdade must exist together in
	 * LY_DEPENDENCIA. If either value is null, the whole check is skipped.
	 */
	protected void validarForeignKeyFkLyDadosDefLyDepen(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getDependencia() == null) {
				return;
			}
			// A dependencia given without a faculdade is accepted here, because the pair is
			// incomplete and no query is run.
			if (entidadeNova.getFaculdade() == null) {
				return;
			}
			
			// The query is skipped on alteration only when both parts are unchanged. For example,
			// with the same dependencia and a new faculdade, the query runs and verifies the new
			// pair.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())) {
				return;
			}
			
			// Both placeholders must match in the same LY_DEPENDENCIA row, so valid values taken
			// from two different rows still fail.
			String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE " +
							" LY_DEPENDENCIA.DEPENDENCIA = :dependencia " +
							" AND " +
							" LY_DEPENDENCIA.FACULDADE = :faculdade ";
			
			Map<String, Object> params = new HashMap<>();			

			params.put("dependencia", entidadeNova.getDependencia());			
			params.put("faculdade", entidadeNova.getFaculdade());			

			
			// lança exceção caso não tenha nenhuma ocorrência em master
			
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
		
					throw new LyceumException(getErrorMessage(
							"lyceum.ly_dados_defesa.cadastro."
									+ operacao.toString().toLowerCase()
									+ ".nao.permitida.nao.existe.dependencia.associado.a.dadosdefesa"));
				}
				
		}
	}
		
	/**
	 * Runs the three foreign-key checks in a fixed order: aluno, then area_pesquisa, then
	 * dependencia. The first failing check throws, and the later checks do not run.
	 */
	@Override
	protected void validarForeignKey(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyDadosAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDadosAreapesqLyArea(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDadosDefLyDepen(entidadeVelha, entidadeNova, operacao);
	}
	
	
	/**
	 * Blocks removal while LY_BANCA_DEFESA still holds a row with the same aluno and defesa. Other
	 * operations return without any query.
	 */
	protected void validarReferenceFkLyBancaDefesaBaLyDados(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
	
			// The match uses both parts, so a banca row for the same aluno but a different defesa
			// does not block the removal.
			String query = " SELECT DISTINCT 1 FROM LY_BANCA_DEFESA WHERE  LY_BANCA_DEFESA.ALUNO = :aluno " + 
							" AND  LY_BANCA_DEFESA.DEFESA = :defesa ";  
			
			 Map<String, Object> params = new HashMap<>();
			 // The values come from entidadeVelha because removal deals with the stored row;
			 // entidadeNova is not consulted.
			 params.put("aluno",entidadeVelha.getAluno());		
			 params.put("defesa",entidadeVelha.getDefesa());		
							
			// lança exceção caso tenha pelo menos uma ocorrência
			if (getRepositorio().existeRegistroSql(query, params)) {
				
				// If operacao.toString() lowercases to remocao, the key becomes
				// ...remocao.nao.permitida.existe.dadosdefesa.associado.a.bancadefesa, which
				// getErrorMessage resolves.
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_dados_defesa.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.existe.dadosdefesa.associado.a.bancadefesa"));
			}		
			
		}
	}

	
	/**
	 * Single dependent-table check. Further references would be added here as additional calls.
	 */
	@Override
	protected void validarReferencias(Ly_dados_defesa entidadeVelha, Ly_dados_defesa entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyBancaDefesaBaLyDados(entidadeVelha, entidadeNova, operacao);
	}
	
	
			/**
			 * Calls the pre-insert procedure with all 19 columns as in-out parameters, then
			 * overwrites the entity with whatever the procedure returns. It returns null when
			 * existeEP reports the procedure absent; otherwise it returns the procedure's slot-1
			 * error text, which may be null.
			 */
			@Override
			protected String executePrI(Ly_dados_defesa entidade) {
				if (!existeEP("a_APrI_LY_DADOS_DEFESA")) {
					return null;
				}
				// The connection is taken from the repository. The try-with-resources below closes
				// only the statement and leaves the connection open.
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				// The call has 20 placeholders: slot 1 for the error text, then slots 2 to 20 in
				// the getDefinicaoColunas column order.
				try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					// Slot 1 is sent as null and registered as VARCHAR output below, so the
					// procedure starts with no error text and writes its error into this slot.
					stmt.setString(1, null);
					stmt.setString(2, entidade.getAluno());
					// The defesa Short is widened to int and wrapped in a BigDecimal, so defesa 2
					// is sent as NUMERIC 2. A null defesa is sent as SQL NULL.
					stmt.setBigDecimal(3, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa().shortValue()) : null);
					stmt.setString(4, entidade.getArea_pesquisa());
					stmt.setString(5, entidade.getLinha_pesquisa());
					stmt.setString(6, entidade.getTitulo_tese());
					// Dates are sent as java.sql.Timestamp built from the entity's millisecond
					// value. HORA_INI_DEF and HORA_FIM_DEF go through the same path as the plain
					// date columns.
					stmt.setTimestamp(7, entidade.getData_defesa() != null ? new java.sql.Timestamp(entidade.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidade.getHora_ini_def() != null ? new java.sql.Timestamp(entidade.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidade.getHora_fim_def() != null ? new java.sql.Timestamp(entidade.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidade.getAprovado());
					stmt.setString(11, entidade.getTitulo_obtido());
					stmt.setTimestamp(12, entidade.getData_homol() != null ? new java.sql.Timestamp(entidade.getData_homol().getTime()) : null);
					stmt.setString(13, entidade.getConceito());
					stmt.setString(14, entidade.getMencao());
					stmt.setString(15, entidade.getResumo());
					stmt.setString(16, entidade.getEntrega_texto());
					stmt.setString(17, entidade.getObs());
					stmt.setTimestamp(18, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
					stmt.setString(19, entidade.getFaculdade());
					stmt.setString(20, entidade.getDependencia());
					// Registering every slot as output makes each one in-out. The types must line
					// up with the setters: CHAR for the one-character flags, TIMESTAMP for dates
					// and NUMERIC for defesa.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
					stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(10, java.sql.Types.CHAR);
					stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(16, java.sql.Types.CHAR);
					stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
					stmt.execute();
					// Error text written by the procedure. The caller receives it as the return
					// value, with null meaning the procedure set no error.
					erro = stmt.getString(1);
					entidade.setAluno(stmt.getString(2));
					// getShort returns 0 when the output is SQL NULL, so a procedure that leaves
					// defesa null hands back 0 rather than null.
					entidade.setDefesa(stmt.getShort(3));
					entidade.setArea_pesquisa(stmt.getString(4));
					entidade.setLinha_pesquisa(stmt.getString(5));
					entidade.setTitulo_tese(stmt.getString(6));
					// The date columns are registered as TIMESTAMP and read with getTimestamp,
					// matching the setTimestamp calls above, so the entity receives
					// java.sql.Timestamp values.
					entidade.setData_defesa(stmt.getTimestamp(7));
					entidade.setHora_ini_def(stmt.getTimestamp(8));
					entidade.setHora_fim_def(stmt.getTimestamp(9));
					entidade.setAprovado(stmt.getString(10));
					entidade.setTitulo_obtido(stmt.getString(11));
					entidade.setData_homol(stmt.getTimestamp(12));
					entidade.setConceito(stmt.getString(13));
					entidade.setMencao(stmt.getString(14));
					entidade.setResumo(stmt.getString(15));
					entidade.setEntrega_texto(stmt.getString(16));
					entidade.setObs(stmt.getString(17));
					entidade.setProtocolo(stmt.getTimestamp(18));
					entidade.setFaculdade(stmt.getString(19));
					entidade.setDependencia(stmt.getString(20));
				} catch (SQLException e) {
			    	// Both branches wrap the driver message in a TechneApplicationException, so
			    	// vendor error codes above 50000 and all other codes reach the caller in the
			    	// same form.
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				return erro;
			}
	
			/**
			 * Calls the post-insert procedure with the same 20-slot layout as executePrI. Only the
			 * error slot is read back, so the entity is left unchanged.
			 */
			@Override
			protected String executePoI(Ly_dados_defesa entidade) {
				if (!existeEP("a_APoI_LY_DADOS_DEFESA")) {
					return null;
				}
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					// Slot 1 is again sent as null and then read back as the procedure's error
					// text.
					stmt.setString(1, null);
					stmt.setString(2, entidade.getAluno());
					stmt.setBigDecimal(3, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa().shortValue()) : null);
					stmt.setString(4, entidade.getArea_pesquisa());
					stmt.setString(5, entidade.getLinha_pesquisa());
					stmt.setString(6, entidade.getTitulo_tese());
					stmt.setTimestamp(7, entidade.getData_defesa() != null ? new java.sql.Timestamp(entidade.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidade.getHora_ini_def() != null ? new java.sql.Timestamp(entidade.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidade.getHora_fim_def() != null ? new java.sql.Timestamp(entidade.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidade.getAprovado());
					stmt.setString(11, entidade.getTitulo_obtido());
					stmt.setTimestamp(12, entidade.getData_homol() != null ? new java.sql.Timestamp(entidade.getData_homol().getTime()) : null);
					stmt.setString(13, entidade.getConceito());
					stmt.setString(14, entidade.getMencao());
					stmt.setString(15, entidade.getResumo());
					stmt.setString(16, entidade.getEntrega_texto());
					stmt.setString(17, entidade.getObs());
					stmt.setTimestamp(18, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
					stmt.setString(19, entidade.getFaculdade());
					stmt.setString(20, entidade.getDependencia());
					// Only slot 1 is registered as output, so the column slots are input-only and
					// the procedure cannot change the entity here.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
				} catch (SQLException e) {
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				return erro;
			}
	
			/**
			 * Calls the pre-update procedure with 39 slots: the error text, the old row in slots 2
			 * to 20, and the new row in slots 21 to 39. The returned new values are copied into
			 * entidadeNova, and entidadeVelha is not modified.
			 */
			@Override
			protected String executePrU(Ly_dados_defesa entidadeNova, Ly_dados_defesa entidadeVelha) {
				if (!existeEP("a_APrU_LY_DADOS_DEFESA")) {
					return null;
				}
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				// The slot layout is 1 + 19 + 19 = 39 placeholders. The old and new values use the
				// same column order, offset by 19.
				try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					// Slots 2 to 20 carry the stored values and are never registered as output, so
					// the procedure can read them but cannot return changes through them.
					stmt.setString(2, entidadeVelha.getAluno());
					stmt.setBigDecimal(3, entidadeVelha.getDefesa() != null ? new BigDecimal(entidadeVelha.getDefesa().shortValue()) : null);
					stmt.setString(4, entidadeVelha.getArea_pesquisa());
					stmt.setString(5, entidadeVelha.getLinha_pesquisa());
					stmt.setString(6, entidadeVelha.getTitulo_tese());
					stmt.setTimestamp(7, entidadeVelha.getData_defesa() != null ? new java.sql.Timestamp(entidadeVelha.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidadeVelha.getHora_ini_def() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidadeVelha.getHora_fim_def() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidadeVelha.getAprovado());
					stmt.setString(11, entidadeVelha.getTitulo_obtido());
					stmt.setTimestamp(12, entidadeVelha.getData_homol() != null ? new java.sql.Timestamp(entidadeVelha.getData_homol().getTime()) : null);
					stmt.setString(13, entidadeVelha.getConceito());
					stmt.setString(14, entidadeVelha.getMencao());
					stmt.setString(15, entidadeVelha.getResumo());
					stmt.setString(16, entidadeVelha.getEntrega_texto());
					stmt.setString(17, entidadeVelha.getObs());
					stmt.setTimestamp(18, entidadeVelha.getProtocolo() != null ? new java.sql.Timestamp(entidadeVelha.getProtocolo().getTime()) : null);
					stmt.setString(19, entidadeVelha.getFaculdade());
					stmt.setString(20, entidadeVelha.getDependencia());
					// Slots 21 to 39 carry the incoming values. Each one is registered as output
					// below, which lets the procedure adjust the row before the update.
					stmt.setString(21, entidadeNova.getAluno());
					stmt.setBigDecimal(22, entidadeNova.getDefesa() != null ? new BigDecimal(entidadeNova.getDefesa().shortValue()) : null);
					stmt.setString(23, entidadeNova.getArea_pesquisa());
					stmt.setString(24, entidadeNova.getLinha_pesquisa());
					stmt.setString(25, entidadeNova.getTitulo_tese());
					stmt.setTimestamp(26, entidadeNova.getData_defesa() != null ? new java.sql.Timestamp(entidadeNova.getData_defesa().getTime()) : null);
					stmt.setTimestamp(27, entidadeNova.getHora_ini_def() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(28, entidadeNova.getHora_fim_def() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim_def().getTime()) : null);
					stmt.setString(29, entidadeNova.getAprovado());
					stmt.setString(30, entidadeNova.getTitulo_obtido());
					stmt.setTimestamp(31, entidadeNova.getData_homol() != null ? new java.sql.Timestamp(entidadeNova.getData_homol().getTime()) : null);
					stmt.setString(32, entidadeNova.getConceito());
					stmt.setString(33, entidadeNova.getMencao());
					stmt.setString(34, entidadeNova.getResumo());
					stmt.setString(35, entidadeNova.getEntrega_texto());
					stmt.setString(36, entidadeNova.getObs());
					stmt.setTimestamp(37, entidadeNova.getProtocolo() != null ? new java.sql.Timestamp(entidadeNova.getProtocolo().getTime()) : null);
					stmt.setString(38, entidadeNova.getFaculdade());
					stmt.setString(39, entidadeNova.getDependencia());
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					// Slot n + 19 matches old slot n, so VARCHAR at 21 pairs with aluno at 2,
					// NUMERIC at 22 with defesa at 3, and so on up to 39.
					stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
					stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(29, java.sql.Types.CHAR);
					stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(35, java.sql.Types.CHAR);
					stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(37, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					// Read-back also starts at 21. Reading slots 2 to 20 here would be invalid,
					// because they were never registered as output.
					entidadeNova.setAluno(stmt.getString(21));
					// As in executePrI, a SQL NULL defesa comes back as 0 through getShort.
					entidadeNova.setDefesa(stmt.getShort(22));
					entidadeNova.setArea_pesquisa(stmt.getString(23));
					entidadeNova.setLinha_pesquisa(stmt.getString(24));
					entidadeNova.setTitulo_tese(stmt.getString(25));
					entidadeNova.setData_defesa(stmt.getTimestamp(26));
					entidadeNova.setHora_ini_def(stmt.getTimestamp(27));
					entidadeNova.setHora_fim_def(stmt.getTimestamp(28));
					entidadeNova.setAprovado(stmt.getString(29));
					entidadeNova.setTitulo_obtido(stmt.getString(30));
					entidadeNova.setData_homol(stmt.getTimestamp(31));
					entidadeNova.setConceito(stmt.getString(32));
					entidadeNova.setMencao(stmt.getString(33));
					entidadeNova.setResumo(stmt.getString(34));
					entidadeNova.setEntrega_texto(stmt.getString(35));
					entidadeNova.setObs(stmt.getString(36));
					entidadeNova.setProtocolo(stmt.getTimestamp(37));
					entidadeNova.setFaculdade(stmt.getString(38));
					entidadeNova.setDependencia(stmt.getString(39));
				} catch (SQLException e) {
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				return erro;
			}
	
			/**
			 * Calls the post-update procedure with the same 39-slot layout as executePrU. Only the
			 * error text is read back, so neither entity is changed.
			 */
			@Override
			protected String executePoU(Ly_dados_defesa entidadeNova, Ly_dados_defesa entidadeVelha) {
				if (!existeEP("a_APoU_LY_DADOS_DEFESA")) {
					return null;
				}
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					stmt.setString(2, entidadeVelha.getAluno());
					stmt.setBigDecimal(3, entidadeVelha.getDefesa() != null ? new BigDecimal(entidadeVelha.getDefesa().shortValue()) : null);
					stmt.setString(4, entidadeVelha.getArea_pesquisa());
					stmt.setString(5, entidadeVelha.getLinha_pesquisa());
					stmt.setString(6, entidadeVelha.getTitulo_tese());
					stmt.setTimestamp(7, entidadeVelha.getData_defesa() != null ? new java.sql.Timestamp(entidadeVelha.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidadeVelha.getHora_ini_def() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidadeVelha.getHora_fim_def() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidadeVelha.getAprovado());
					stmt.setString(11, entidadeVelha.getTitulo_obtido());
					stmt.setTimestamp(12, entidadeVelha.getData_homol() != null ? new java.sql.Timestamp(entidadeVelha.getData_homol().getTime()) : null);
					stmt.setString(13, entidadeVelha.getConceito());
					stmt.setString(14, entidadeVelha.getMencao());
					stmt.setString(15, entidadeVelha.getResumo());
					stmt.setString(16, entidadeVelha.getEntrega_texto());
					stmt.setString(17, entidadeVelha.getObs());
					stmt.setTimestamp(18, entidadeVelha.getProtocolo() != null ? new java.sql.Timestamp(entidadeVelha.getProtocolo().getTime()) : null);
					stmt.setString(19, entidadeVelha.getFaculdade());
					stmt.setString(20, entidadeVelha.getDependencia());
					stmt.setString(21, entidadeNova.getAluno());
					stmt.setBigDecimal(22, entidadeNova.getDefesa() != null ? new BigDecimal(entidadeNova.getDefesa().shortValue()) : null);
					stmt.setString(23, entidadeNova.getArea_pesquisa());
					stmt.setString(24, entidadeNova.getLinha_pesquisa());
					stmt.setString(25, entidadeNova.getTitulo_tese());
					stmt.setTimestamp(26, entidadeNova.getData_defesa() != null ? new java.sql.Timestamp(entidadeNova.getData_defesa().getTime()) : null);
					stmt.setTimestamp(27, entidadeNova.getHora_ini_def() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(28, entidadeNova.getHora_fim_def() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim_def().getTime()) : null);
					stmt.setString(29, entidadeNova.getAprovado());
					stmt.setString(30, entidadeNova.getTitulo_obtido());
					stmt.setTimestamp(31, entidadeNova.getData_homol() != null ? new java.sql.Timestamp(entidadeNova.getData_homol().getTime()) : null);
					stmt.setString(32, entidadeNova.getConceito());
					stmt.setString(33, entidadeNova.getMencao());
					stmt.setString(34, entidadeNova.getResumo());
					stmt.setString(35, entidadeNova.getEntrega_texto());
					stmt.setString(36, entidadeNova.getObs());
					stmt.setTimestamp(37, entidadeNova.getProtocolo() != null ? new java.sql.Timestamp(entidadeNova.getProtocolo().getTime()) : null);
					stmt.setString(38, entidadeNova.getFaculdade());
					stmt.setString(39, entidadeNova.getDependencia());
					// Only the error slot is output. Both the old and the new values are passed as
					// input only.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
				} catch (SQLException e) {
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				return erro;
			}
	
			/**
			 * Calls the pre-delete procedure with the same in-out layout as executePrI and copies
			 * the returned values back into the entity. The rules for the null return and the
			 * slot-1 error text are the same.
			 */
			@Override
			protected String executePrD(Ly_dados_defesa entidade) {
				if (!existeEP("a_APrD_LY_DADOS_DEFESA")) {
					return null;
				}
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					stmt.setString(2, entidade.getAluno());
					stmt.setBigDecimal(3, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa().shortValue()) : null);
					stmt.setString(4, entidade.getArea_pesquisa());
					stmt.setString(5, entidade.getLinha_pesquisa());
					stmt.setString(6, entidade.getTitulo_tese());
					stmt.setTimestamp(7, entidade.getData_defesa() != null ? new java.sql.Timestamp(entidade.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidade.getHora_ini_def() != null ? new java.sql.Timestamp(entidade.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidade.getHora_fim_def() != null ? new java.sql.Timestamp(entidade.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidade.getAprovado());
					stmt.setString(11, entidade.getTitulo_obtido());
					stmt.setTimestamp(12, entidade.getData_homol() != null ? new java.sql.Timestamp(entidade.getData_homol().getTime()) : null);
					stmt.setString(13, entidade.getConceito());
					stmt.setString(14, entidade.getMencao());
					stmt.setString(15, entidade.getResumo());
					stmt.setString(16, entidade.getEntrega_texto());
					stmt.setString(17, entidade.getObs());
					stmt.setTimestamp(18, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
					stmt.setString(19, entidade.getFaculdade());
					stmt.setString(20, entidade.getDependencia());
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
					stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(10, java.sql.Types.CHAR);
					stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(16, java.sql.Types.CHAR);
					stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
					stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					// Values that the procedure changes in slots 2 to 20 overwrite the entity's
					// fields, so the entity afterward reflects the procedure's view of the row
					// being removed.
					entidade.setAluno(stmt.getString(2));
					entidade.setDefesa(stmt.getShort(3));
					entidade.setArea_pesquisa(stmt.getString(4));
					entidade.setLinha_pesquisa(stmt.getString(5));
					entidade.setTitulo_tese(stmt.getString(6));
					entidade.setData_defesa(stmt.getTimestamp(7));
					entidade.setHora_ini_def(stmt.getTimestamp(8));
					entidade.setHora_fim_def(stmt.getTimestamp(9));
					entidade.setAprovado(stmt.getString(10));
					entidade.setTitulo_obtido(stmt.getString(11));
					entidade.setData_homol(stmt.getTimestamp(12));
					entidade.setConceito(stmt.getString(13));
					entidade.setMencao(stmt.getString(14));
					entidade.setResumo(stmt.getString(15));
					entidade.setEntrega_texto(stmt.getString(16));
					entidade.setObs(stmt.getString(17));
					entidade.setProtocolo(stmt.getTimestamp(18));
					entidade.setFaculdade(stmt.getString(19));
					entidade.setDependencia(stmt.getString(20));
				} catch (SQLException e) {
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				return erro;
			}
	
			/**
			 * Calls the post-delete procedure with the 20-slot input layout and reads back only
			 * the error text, leaving the entity unchanged.
			 */
			@Override
			protected String executePoD(Ly_dados_defesa entidade) {
				if (!existeEP("a_APoD_LY_DADOS_DEFESA")) {
					return null;
				}
				Connection conn = getRepositorio().getConnection();
				String erro = "";
				try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					stmt.setString(2, entidade.getAluno());
					stmt.setBigDecimal(3, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa().shortValue()) : null);
					stmt.setString(4, entidade.getArea_pesquisa());
					stmt.setString(5, entidade.getLinha_pesquisa());
					stmt.setString(6, entidade.getTitulo_tese());
					stmt.setTimestamp(7, entidade.getData_defesa() != null ? new java.sql.Timestamp(entidade.getData_defesa().getTime()) : null);
					stmt.setTimestamp(8, entidade.getHora_ini_def() != null ? new java.sql.Timestamp(entidade.getHora_ini_def().getTime()) : null);
					stmt.setTimestamp(9, entidade.getHora_fim_def() != null ? new java.sql.Timestamp(entidade.getHora_fim_def().getTime()) : null);
					stmt.setString(10, entidade.getAprovado());
					stmt.setString(11, entidade.getTitulo_obtido());
					stmt.setTimestamp(12, entidade.getData_homol() != null ? new java.sql.Timestamp(entidade.getData_homol().getTime()) : null);
					stmt.setString(13, entidade.getConceito());
					stmt.setString(14, entidade.getMencao());
					stmt.setString(15, entidade.getResumo());
					stmt.setString(16, entidade.getEntrega_texto());
					stmt.setString(17, entidade.getObs());
					stmt.setTimestamp(18, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
					stmt.setString(19, entidade.getFaculdade());
					stmt.setString(20, entidade.getDependencia());
					// Only slot 1 is output, which matches the other post-operation calls.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
				} catch (SQLException e) {
			    	if (e.getErrorCode() > 50000) {
			    		throw new TechneApplicationException(e.getMessage());
			    	} else {
			    		throw new TechneApplicationException(e.getMessage());
			    	}
				}
				// Returns the procedure's error text, which may be null, or the empty initial
				// value only if no exception occurs and the driver returns an empty string.
				return erro;
			}
	}
