/*
 * Base data-access service for the LY_ASSOCIACAO_TURMA_DISC table, which links a CHAVE_MESTRE to
 * TURMA_ASSOC and DISCIP_ASSOC values plus optional CURSO, TURNO, CURRICULO, UNIDADE_FIS, ANO and
 * PERIODO. It describes the table's eleven columns and checks a record's required fields and field
 * sizes. It confirms that the primary key exists and looks up each referenced value in its parent
 * table through the repository before an insert or change is accepted. Every rule failure throws
 * LyceumException with text chosen by getErrorMessage. The execute methods call optional stored
 * procedures for this table over the repository's connection: the Pr variants copy the procedure's
 * output values back into the entity, while the Po variants only return the procedure's error
 * text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_disc;

/**
 * Holds no fields of its own. Everything it needs comes from getRepositorio(): primary-key
 * lookups, parent-table existence queries, and the JDBC connection borrowed by the
 * stored-procedure calls.
 */
public abstract class ServicoAssociacaoTurmaDiscDAOBase extends ServicoDAO<Ly_associacao_turma_disc> {

	/**
	 * Nome da tabela do Servico
	 */
	public String getTabela(){
		// Upper-case table name. Each procedure name below ends with this same text after its
		// a_APr or a_APo prefix.
		return "LY_ASSOCIACAO_TURMA_DISC";
	}
	
	/**
	 * Definicao de colunas da tabela
 	 */ 
	public List<DataMap> getDefinicaoColunas(){
		// A new list is built on every call, so a caller that changes it does not affect later
		// calls. The eleven entries appear in the same order as parameters 2 to 12 of the
		// stored-procedure calls further down.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave_assoc = new DataMap();
		chave_assoc.put("nomeColuna","CHAVE_ASSOC");
		chave_assoc.put("tipoColuna","T_NUMERO");
		// Size 10 matches the limit validarTamanhoCampos applies to the decimal text of
		// chave_assoc. For example, 12345678901 has 11 digits and is rejected.
		chave_assoc.put("tamanhoColuna", 10);
		listaColunas.add(chave_assoc);
		
		DataMap chave_mestre = new DataMap();
		chave_mestre.put("nomeColuna","CHAVE_MESTRE");
		chave_mestre.put("tipoColuna","T_NUMERO");
		// Same numeric size and limit as chave_assoc; the parent-key check for this column is made
		// against LY_ASSOCIACAO_TURMA_MESTRE.
		chave_mestre.put("tamanhoColuna", 10);
		listaColunas.add(chave_mestre);
		
		DataMap curso = new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","T_CODIGO");
		// Each of the six code columns is 20 characters wide, which is the length
		// validarTamanhoCampos enforces on the matching String getter.
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		
		DataMap turno = new DataMap();
		turno.put("nomeColuna","TURNO");
		turno.put("tipoColuna","T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna","CURRICULO");
		curriculo.put("tipoColuna","T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		
		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna","UNIDADE_FIS");
		unidade_fis.put("tipoColuna","T_CODIGO");
		unidade_fis.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fis);
		
		DataMap turma_assoc = new DataMap();
		turma_assoc.put("nomeColuna","TURMA_ASSOC");
		turma_assoc.put("tipoColuna","T_CODIGO");
		turma_assoc.put("tamanhoColuna", 20);
		listaColunas.add(turma_assoc);
		
		DataMap discip_assoc = new DataMap();
		discip_assoc.put("nomeColuna","DISCIP_ASSOC");
		discip_assoc.put("tipoColuna","T_CODIGO");
		discip_assoc.put("tamanhoColuna", 20);
		listaColunas.add(discip_assoc);
		
		DataMap atualiza_hor = new DataMap();
		atualiza_hor.put("nomeColuna","ATUALIZA_HOR");
		atualiza_hor.put("tipoColuna","T_SIMNAO");
		// A single character; longer text fails validarTamanhoCampos, and the procedures bind this
		// column as CHAR rather than VARCHAR.
		atualiza_hor.put("tamanhoColuna", 1);
		listaColunas.add(atualiza_hor);
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		// Four characters, so 2024 fits but 10000 fails the length check on the decimal text of
		// getAno().
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna","PERIODO");
		periodo.put("tipoColuna","T_SEMESTRE2");
		// Two characters: a period of 12 passes the length check, while 100 fails it.
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
		
		return listaColunas;
	}
	
	/**
	 *  Retorna a mensagem de erro de acordo com a chave do arquivo propeties
 	 */ 
	public String getErrorMessage(String chave){
 		// Each branch matches one known key and asks MensagemLyceum for it. When the lookup
 		// returns text different from the key itself, that text wins; otherwise the hard-coded
 		// Portuguese default after it is used. MensagemLyceum.get is called twice on the localized
 		// path, once to compare and once to return.
 		if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.campo.chave_assoc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo chave_assoc não informado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.chave_assoc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo chave_assoc não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.campo.chave_mestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo chave_mestre não informado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.chave_mestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo chave_mestre não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_fis não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.campo.turma_assoc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turma_assoc não informado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.turma_assoc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turma_assoc não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.campo.discip_assoc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo discip_assoc não informado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.discip_assoc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo discip_assoc não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.campo.atualiza_hor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo atualiza_hor não informado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.atualiza_hor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo atualiza_hor não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo não permitido.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.associacaoturmadisc.nao.cadastrado")) {
			// Raised by validarPrimaryKey when the key to remove or alter cannot be found.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "AssociacaoTurmaDisc não cadastrado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.associacaoturmadisc.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "AssociacaoTurmaDisc já cadastrado.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmadisc")) {
			// The insercao and alteracao keys from here on are not written out by callers. The
			// foreign-key validators build them by inserting the lowercased operation text into
			// the key, so these literals must stay in sync with that pattern.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curso associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curso associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Disciplina associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Disciplina associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Turno associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Turno associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeFisica associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeFisica associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe AssociacaoTurmaMestre associado a AssociacaoTurmaDisc.";
		} else if (chave.equals("lyceum.ly_associacao_turma_disc.cadastro.alteracao.nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmadisc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe AssociacaoTurmaMestre associado a AssociacaoTurmaDisc.";
		}
		// Any key not matched above is returned unchanged, so an unknown key shows up verbatim as
		// the exception message. A null key throws NullPointerException at the first equals call.
		return chave;
	}
	
	/**
	 * Validas os campos not null da Entidade Ly_associacao_turma_disc
	 * */
	protected void validarNull(Ly_associacao_turma_disc entidade,boolean validaIdentity) {
 		
		// chave_assoc is only required when validaIdentity is true. validarCampos passes false for
		// insertion, so a new record may arrive without it, while removal and alteration demand
		// it.
		if (Validacoes.ehNullOuVazio(entidade.getChave_assoc()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.campo.chave_assoc.nao.informado"));}
		
		// The remaining four columns are required for every operation. The checks stop at the
		// first failure, so this order decides which message the user sees when several fields are
		// empty. curso, turno, curriculo, unidade_fis, ano and periodo may stay empty.
		if (Validacoes.ehNullOuVazio(entidade.getChave_mestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.campo.chave_mestre.nao.informado"));}
		
		if (Validacoes.ehNullOuVazio(entidade.getTurma_assoc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.campo.turma_assoc.nao.informado"));}
		
		if (Validacoes.ehNullOuVazio(entidade.getDiscip_assoc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.campo.discip_assoc.nao.informado"));}
		
		if (Validacoes.ehNullOuVazio(entidade.getAtualiza_hor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.campo.atualiza_hor.nao.informado"));}
		
	}
	
	/**
	 * Validas o tamanho dos campos da Entidade Ly_associacao_turma_disc
	 * */
	protected void validarTamanhoCampos(Ly_associacao_turma_disc entidade){
 		
		// Numeric sizes are measured on the decimal text, and the minus sign counts. For example,
		// -999999999 is 10 characters and passes, while 12345678901 is 11 and fails. A null value
		// skips the check, leaving validarNull to decide whether it is allowed.
		if (entidade.getChave_assoc() != null && entidade.getChave_assoc().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.chave_assoc.nao.permitido"));}
		
		if (entidade.getChave_mestre() != null && entidade.getChave_mestre().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.chave_mestre.nao.permitido"));}
		
		// String sizes count characters in the Java string. Each limit of 20 mirrors tamanhoColuna
		// in getDefinicaoColunas.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.curso.nao.permitido"));}
		
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.turno.nao.permitido"));}
		
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.curriculo.nao.permitido"));}
		
		if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.unidade_fis.nao.permitido"));}
		
		if (entidade.getTurma_assoc() != null && entidade.getTurma_assoc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.turma_assoc.nao.permitido"));}
		
		if (entidade.getDiscip_assoc() != null && entidade.getDiscip_assoc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.discip_assoc.nao.permitido"));}
		
		// At most one character; an empty string passes this check, so only validarNull decides
		// whether empty is acceptable.
		if (entidade.getAtualiza_hor() != null && entidade.getAtualiza_hor().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.atualiza_hor.nao.permitido"));}
		
		// Four characters at most: 2024 passes and 10000 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.ano.nao.permitido"));}
		
		// Two characters at most: 12 passes, 100 fails, and -1 passes because the sign plus one
		// digit makes two characters.
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.tamanho.campo.periodo.nao.permitido"));}
		
	}
	
	/**
	 * Validas os campos da Entidade Ly_associacao_turma_disc
	 * */
	@Override
	protected void validarCampos(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		
		// Insertion checks only the new record, and removal only the old one. Alteration checks
		// the new record first and then the old one, so a problem in the new values is reported
		// before one in the old. Any other operation value runs no field checks.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Valida Primary Key da Entidade Ly_associacao_turma_disc
	 * */	
	@Override
	protected void validarPrimaryKey(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		
		// Removal needs a non-null key that the repository finds for this entity class; a null key
		// fails with the same not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_associacao_turma_disc.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.associacaoturmadisc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration only a non-null new key is looked up, so a null key passes here.
			// Insertion is not checked in this method.
			if(entidadeNova.getPK() != null &&  !this.getRepositorio().existePK(entidadeNova.getPK(),Ly_associacao_turma_disc.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_associacao_turma_disc.cadastro.associacaoturmadisc.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCIACTURMAD_LY_CURR da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssociacturmadLyCurr(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		// This check covers the composite parent key (curso, turno, curriculo). If any one of the
		// three is null the check is skipped, and removal never runs it.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getCurriculo() == null){
				return;
			}
			// On alteration the query runs only when at least one of the three values differs from
			// the old record. For example, changing turno alone while keeping curso and curriculo
			// still triggers the lookup. entidadeVelha is only read on this branch, so it may be
			// null on insertion.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())){
				return;
			}
					
			// SELECT DISTINCT 1 only tests whether a matching row exists. The values travel as
			// named parameters in params rather than being spliced into the SQL text.
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_CURRICULO" + 
				" WHERE " + 
				" LY_CURRICULO.CURSO = :curso " + 
				" AND " + 
				" LY_CURRICULO.TURNO = :turno " + 
				" AND " + 
				" LY_CURRICULO.CURRICULO = :curriculo ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso",entidadeNova.getCurso());
			params.put("turno",entidadeNova.getTurno());
			params.put("curriculo",entidadeNova.getCurriculo());
			// A false result from existeRegistroSql means no LY_CURRICULO row has this triple, and
			// the record is rejected.
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				// The message key is built from the operation: for example, INSERCAO lowercased
				// gives
				// "lyceum.ly_associacao_turma_disc.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.associacaoturmadisc",
				// which getErrorMessage maps to its text. Operation text that matches none of the
				// known keys would yield the raw key as the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCIACTURMAD_LY_CURSO da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssociacturmadLyCurso(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null curso skips the lookup, so the column stays optional as far as this check
			// goes.
			if(entidadeNova.getCurso() == null){
				return;
			}
			// Unchanged curso on alteration needs no lookup, since the stored value already passed
			// when it was written.
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))){
				return;
			}
					
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_CURSO" + 
				" WHERE " + 
				" LY_CURSO.CURSO = :curso ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso",entidadeNova.getCurso());
			// Fails unless LY_CURSO has a row whose CURSO equals the new value.
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCIACTURMAD_LY_DISCF da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssociacturmadLyDiscf(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The discipline check uses discip_assoc, which validarNull already requires, so null
			// only reaches here when validation ran with a different operation.
			if(entidadeNova.getDiscip_assoc() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getDiscip_assoc().equals(entidadeVelha.getDiscip_assoc()))){
				return;
			}
					
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_DISCIPLINA" + 
				" WHERE " + 
				" LY_DISCIPLINA.DISCIPLINA = :discip_assoc ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("discip_assoc",entidadeNova.getDiscip_assoc());
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCIACTURMAD_LY_TURNO da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssociacturmadLyTurno(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Same pattern as the course check: skipped for null, and on alteration skipped when
			// unchanged.
			if(entidadeNova.getTurno() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))){
				return;
			}
					
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_TURNO" + 
				" WHERE " + 
				" LY_TURNO.TURNO = :turno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno",entidadeNova.getTurno());
			// Fails unless LY_TURNO has a row with this TURNO value.
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turno.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCIACTURMAD_LY_UNIFIS da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssociacturmadLyUnifis(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// unidade_fis is optional; a null value skips the lookup entirely.
			if(entidadeNova.getUnidade_fis() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))){
				return;
			}
					
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_UNIDADE_FISICA" + 
				" WHERE " + 
				" LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fis",entidadeNova.getUnidade_fis());
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				// The message key spells this parent as "unidadefisica", which differs from the
				// column name unidade_fis.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadefisica.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Valida Foreign Key FK_LY_ASSOCTUR_LY_ASTURDISME da Entidade Ly_associacao_turma_disc
	 * */	
	protected void validarForeignKeyFkLyAssocturLyAsturdisme(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {
		 
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// chave_mestre is a boxed number, so equals on alteration compares values, and 5
			// equals 5 even across different objects.
			if(entidadeNova.getChave_mestre() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getChave_mestre().equals(entidadeVelha.getChave_mestre()))){
				return;
			}
					
			String query = 
				" SELECT DISTINCT 1" + 
				" FROM LY_ASSOCIACAO_TURMA_MESTRE" + 
				" WHERE " + 
				" LY_ASSOCIACAO_TURMA_MESTRE.CHAVE_MESTRE = :chave_mestre ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave_mestre",entidadeNova.getChave_mestre());
			// Fails unless LY_ASSOCIACAO_TURMA_MESTRE has a row with this CHAVE_MESTRE.
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_associacao_turma_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.associacaoturmamestre.associado.a.associacaoturmadisc").toString()));
			}
		}
	}
	
	/**
	 * Validas Foreign Keys da Entidade Ly_associacao_turma_disc
	 * */
	@Override
	protected void validarForeignKey(Ly_associacao_turma_disc entidadeVelha, Ly_associacao_turma_disc entidadeNova, OperacaoDAO operacao) {

		// Six independent checks run in this order, and the first failure throws, so later checks
		// are skipped. For example, a record whose curso is missing from LY_CURSO and whose triple
		// is also missing from LY_CURRICULO reports the curriculum message, because that check
		// runs first.
		validarForeignKeyFkLyAssociacturmadLyCurr(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyAssociacturmadLyCurso(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyAssociacturmadLyDiscf(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyAssociacturmadLyTurno(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyAssociacturmadLyUnifis(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyAssocturLyAsturdisme(entidadeVelha,entidadeNova,operacao);
	} 		
	
	/**
	 * Executa EP de insercao
	 * */
	@Override
	protected String executePrI(Ly_associacao_turma_disc entidade){
		
 		// When existeEP reports that the procedure is absent, nothing is called and null is
 		// returned instead of an error text.
 		if(!existeEP("a_APrI_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Twelve placeholders: slot 1 carries the procedure's error text, and slots 2 to 12 carry
		// the columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 goes in as null and is registered below as VARCHAR output, so the procedure
			// can hand back an error message through it.
			stmt.setString(1,null);

			// Numeric fields are sent as BigDecimal built from the entity value, or as SQL NULL
			// when the field is null.
			stmt.setBigDecimal(2,entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);

			stmt.setString(4,entidade.getCurso());

			stmt.setString(5,entidade.getTurno());

			stmt.setString(6,entidade.getCurriculo());

			stmt.setString(7,entidade.getUnidade_fis());

			stmt.setString(8,entidade.getTurma_assoc());

			stmt.setString(9,entidade.getDiscip_assoc());

			stmt.setString(10,entidade.getAtualiza_hor());

			stmt.setBigDecimal(11,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);

			stmt.setBigDecimal(12,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);

			// Registering slots 2 to 12 as outputs as well makes them in-out, letting the
			// procedure rewrite any column before it is copied back. The SQL types mirror
			// tipoColuna: NUMERIC for numbers, VARCHAR for codes, CHAR for atualiza_hor.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.CHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.NUMERIC);

			stmt.execute();
			// Read after execute. It is null when the procedure leaves slot 1 empty, and is
			// returned as is.
			erro = stmt.getString(1);

			// getLong returns 0 when the procedure leaves an output NULL. A null CHAVE_MESTRE
			// therefore comes back into the entity as 0; CHAVE_ASSOC, ANO, PERIODO and the string
			// columns keep null.
			entidade.setChave_assoc(stmt.getObject(2) == null ? null : stmt.getLong(2));

			entidade.setChave_mestre(stmt.getLong(3));

			// Code columns are copied back verbatim, so any value the procedure rewrote, including
			// one set to NULL, replaces the entity's value.
			entidade.setCurso(stmt.getString(4));

			entidade.setTurno(stmt.getString(5));

			entidade.setCurriculo(stmt.getString(6));

			entidade.setUnidade_fis(stmt.getString(7));

			entidade.setTurma_assoc(stmt.getString(8));

			entidade.setDiscip_assoc(stmt.getString(9));

			entidade.setAtualiza_hor(stmt.getString(10));

			// Year and period are checked for NULL with getObject before being narrowed to Short
			// and Byte. Four-digit years up to 9999 fit a short, whose limit is 32767, and
			// two-digit periods up to 99 fit a byte, whose limit is 127.
			entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));

			entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));

			return erro;
		} catch (SQLException e) {
			// Whatever its error code, any SQLException leaves as a TechneApplicationException
			// carrying the driver's message.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa EP de insercao
	 * */
	@Override
	protected String executePoI(Ly_associacao_turma_disc entidade){
		
 		// Binds the same twelve values as executePrI but registers only slot 1 as output, so the
 		// entity is passed in and never rewritten.
 		if(!existeEP("a_APoI_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is again the error-text output and starts as null.
			stmt.setString(1,null);

			stmt.setBigDecimal(2,entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);

			stmt.setString(4,entidade.getCurso());

			stmt.setString(5,entidade.getTurno());

			stmt.setString(6,entidade.getCurriculo());

			stmt.setString(7,entidade.getUnidade_fis());

			stmt.setString(8,entidade.getTurma_assoc());

			stmt.setString(9,entidade.getDiscip_assoc());

			stmt.setString(10,entidade.getAtualiza_hor());

			stmt.setBigDecimal(11,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);

			stmt.setBigDecimal(12,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
			// The only value read back; it is returned whether or not it is null.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// SQLException handling matches executePrI: any code becomes a
			// TechneApplicationException with the driver message.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/** 
	 * Executa EP de UPDATE  
	 */ 
	@Override
	protected String executePrU(Ly_associacao_turma_disc entidadeNova,Ly_associacao_turma_disc entidadeVelha) {
		
 		// Twenty-three placeholders: slot 1 for error text, slots 2 to 12 for the old record's
 		// columns, and slots 13 to 23 for the new record's columns in the same order.
 		if(!existeEP("a_APrU_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);

			// Old values are bound as plain inputs and never registered as outputs, so
			// entidadeVelha is left untouched.
			stmt.setBigDecimal(2,entidadeVelha.getChave_assoc() != null ? new BigDecimal(entidadeVelha.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidadeVelha.getChave_mestre() != null ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);

			stmt.setString(4,entidadeVelha.getCurso());

			stmt.setString(5,entidadeVelha.getTurno());

			stmt.setString(6,entidadeVelha.getCurriculo());

			stmt.setString(7,entidadeVelha.getUnidade_fis());

			stmt.setString(8,entidadeVelha.getTurma_assoc());

			stmt.setString(9,entidadeVelha.getDiscip_assoc());

			stmt.setString(10,entidadeVelha.getAtualiza_hor());

			stmt.setBigDecimal(11,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);

			stmt.setBigDecimal(12,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);

			// New values start at slot 13, so column n of getDefinicaoColunas sits at slot n+1 for
			// the old record and n+12 for the new one.
			stmt.setBigDecimal(13,entidadeNova.getChave_assoc() != null ? new BigDecimal(entidadeNova.getChave_assoc()) : null);

			stmt.setBigDecimal(14,entidadeNova.getChave_mestre() != null ? new BigDecimal(entidadeNova.getChave_mestre()) : null);

			stmt.setString(15,entidadeNova.getCurso());

			stmt.setString(16,entidadeNova.getTurno());

			stmt.setString(17,entidadeNova.getCurriculo());

			stmt.setString(18,entidadeNova.getUnidade_fis());

			stmt.setString(19,entidadeNova.getTurma_assoc());

			stmt.setString(20,entidadeNova.getDiscip_assoc());

			stmt.setString(21,entidadeNova.getAtualiza_hor());

			stmt.setBigDecimal(22,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);

			stmt.setBigDecimal(23,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// Only the new-record slots become in-out, so the procedure can adjust the values
			// about to be written.
			stmt.registerOutParameter(13,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.CHAR);
			stmt.registerOutParameter(22,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23,java.sql.Types.NUMERIC);

			stmt.execute();
			// The error text is taken before the new values are copied back, and the copy happens
			// whether or not it is null.
			erro = stmt.getString(1);

			// As in executePrI, entidadeNova gets 0 for an empty CHAVE_ASSOC or CHAVE_MESTRE and
			// null for an empty ANO or PERIODO.
			entidadeNova.setChave_assoc(stmt.getLong(13));

			entidadeNova.setChave_mestre(stmt.getLong(14));

			// New code columns are overwritten with whatever the procedure left in slots 15 to 21.
			entidadeNova.setCurso(stmt.getString(15));

			entidadeNova.setTurno(stmt.getString(16));

			entidadeNova.setCurriculo(stmt.getString(17));

			entidadeNova.setUnidade_fis(stmt.getString(18));

			entidadeNova.setTurma_assoc(stmt.getString(19));

			entidadeNova.setDiscip_assoc(stmt.getString(20));

			entidadeNova.setAtualiza_hor(stmt.getString(21));

			// Same NULL-aware narrowing as executePrI for year and period.
			entidadeNova.setAno(stmt.getObject(22) == null ? null : stmt.getShort(22));

			entidadeNova.setPeriodo(stmt.getObject(23) == null ? null : stmt.getByte(23));

			return erro;
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the driver's message.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	} 
	/** 
	 * Executa EP de UPDATE  
	 */ 
	@Override
	protected String executePoU(Ly_associacao_turma_disc entidadeNova,Ly_associacao_turma_disc entidadeVelha) {
		
 		// Binds the same 23 values as executePrU but reads back only slot 1, so neither entity is
 		// modified.
 		if(!existeEP("a_APoU_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);

			stmt.setBigDecimal(2,entidadeVelha.getChave_assoc() != null ? new BigDecimal(entidadeVelha.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidadeVelha.getChave_mestre() != null ? new BigDecimal(entidadeVelha.getChave_mestre()) : null);

			stmt.setString(4,entidadeVelha.getCurso());

			stmt.setString(5,entidadeVelha.getTurno());

			stmt.setString(6,entidadeVelha.getCurriculo());

			stmt.setString(7,entidadeVelha.getUnidade_fis());

			stmt.setString(8,entidadeVelha.getTurma_assoc());

			stmt.setString(9,entidadeVelha.getDiscip_assoc());

			stmt.setString(10,entidadeVelha.getAtualiza_hor());

			stmt.setBigDecimal(11,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);

			stmt.setBigDecimal(12,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);

			stmt.setBigDecimal(13,entidadeNova.getChave_assoc() != null ? new BigDecimal(entidadeNova.getChave_assoc()) : null);

			stmt.setBigDecimal(14,entidadeNova.getChave_mestre() != null ? new BigDecimal(entidadeNova.getChave_mestre()) : null);

			stmt.setString(15,entidadeNova.getCurso());

			stmt.setString(16,entidadeNova.getTurno());

			stmt.setString(17,entidadeNova.getCurriculo());

			stmt.setString(18,entidadeNova.getUnidade_fis());

			stmt.setString(19,entidadeNova.getTurma_assoc());

			stmt.setString(20,entidadeNova.getDiscip_assoc());

			stmt.setString(21,entidadeNova.getAtualiza_hor());

			stmt.setBigDecimal(22,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);

			stmt.setBigDecimal(23,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
			// Returned unchanged, including null.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Same conversion of every SQLException as in the other execute methods.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa EP de remocao
	 * */
	@Override
	protected String executePrD(Ly_associacao_turma_disc entidade){
		
 		// When the removal procedure is absent, null is returned and nothing is called.
 		if(!existeEP("a_APrD_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";
		// Same twelve-slot layout as executePrI, filled from the record being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);

			stmt.setBigDecimal(2,entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);

			stmt.setString(4,entidade.getCurso());

			stmt.setString(5,entidade.getTurno());

			stmt.setString(6,entidade.getCurriculo());

			stmt.setString(7,entidade.getUnidade_fis());

			stmt.setString(8,entidade.getTurma_assoc());

			stmt.setString(9,entidade.getDiscip_assoc());

			stmt.setString(10,entidade.getAtualiza_hor());

			stmt.setBigDecimal(11,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);

			stmt.setBigDecimal(12,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);

			// Slots 2 to 12 are in-out here too, so the removed entity's fields can be rewritten
			// by the procedure.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.CHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.NUMERIC);

			stmt.execute();
			// The error text is read before the values are copied back into entidade.
			erro = stmt.getString(1);

			// A NULL CHAVE_ASSOC or CHAVE_MESTRE is read back as 0 here too; ANO and PERIODO keep
			// null.
			entidade.setChave_assoc(stmt.getLong(2));

			entidade.setChave_mestre(stmt.getLong(3));

			// Code columns take whatever the procedure returned in slots 4 to 10.
			entidade.setCurso(stmt.getString(4));

			entidade.setTurno(stmt.getString(5));

			entidade.setCurriculo(stmt.getString(6));

			entidade.setUnidade_fis(stmt.getString(7));

			entidade.setTurma_assoc(stmt.getString(8));

			entidade.setDiscip_assoc(stmt.getString(9));

			entidade.setAtualiza_hor(stmt.getString(10));

			// Year and period keep null when the procedure returns NULL, as in executePrI.
			entidade.setAno(stmt.getObject(11) == null ? null : stmt.getShort(11));

			entidade.setPeriodo(stmt.getObject(12) == null ? null : stmt.getByte(12));

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as a TechneApplicationException with its message.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Executa EP de remocao
	 * */
	@Override
	protected String executePoD(Ly_associacao_turma_disc entidade){
		
 		// Only the error slot is read, so the entity passed in is not changed by this call.
 		if(!existeEP("a_APoD_LY_ASSOCIACAO_TURMA_DISC")){return null;}
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Same twelve-slot layout as executePrD.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ASSOCIACAO_TURMA_DISC(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);

			stmt.setBigDecimal(2,entidade.getChave_assoc() != null ? new BigDecimal(entidade.getChave_assoc()) : null);

			stmt.setBigDecimal(3,entidade.getChave_mestre() != null ? new BigDecimal(entidade.getChave_mestre()) : null);

			stmt.setString(4,entidade.getCurso());

			stmt.setString(5,entidade.getTurno());

			stmt.setString(6,entidade.getCurriculo());

			stmt.setString(7,entidade.getUnidade_fis());

			stmt.setString(8,entidade.getTurma_assoc());

			stmt.setString(9,entidade.getDiscip_assoc());

			stmt.setString(10,entidade.getAtualiza_hor());

			stmt.setBigDecimal(11,entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);

			stmt.setBigDecimal(12,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);

			stmt.execute();
			// Returned as is; null when the procedure sets no error text.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Same SQLException conversion as the other execute methods.
			if ( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}
}
