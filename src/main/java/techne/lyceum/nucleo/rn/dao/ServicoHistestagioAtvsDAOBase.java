/*
 * Applies the data-access rules for rows of LY_HISTESTAGIO_ATVS by overriding ServicoDAO hooks.
 * getDefinicaoColunas describes the ten columns, and getErrorMessage turns message keys into text.
 * The validation methods check required fields, field sizes, the primary key, the seven-column
 * unique key and the six-column link to LY_HISTESTAGIO. Each failed check throws LyceumException
 * with text from getErrorMessage. The execute methods call optional stored procedures before and
 * after insert, update and delete; the pre-insert, pre-update and pre-delete calls copy the
 * procedure's output parameters back into the entity, and every execute method returns the
 * procedure's error output, or null when the procedure is absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;

/**
 * Serviço de acesso a dados da entidade Ly_histestagio_atvs
 */
public abstract class ServicoHistestagioAtvsDAOBase extends ServicoDAO<Ly_histestagio_atvs> {

    /**
     * The hand-written queries below also spell this table name literally, so renaming the table
     * means changing them as well.
     */
    public String getTabela() {
        return "LY_HISTESTAGIO_ATVS";
    }

    /**
     * Builds a fresh list on every call, one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
		  // Sizes here match the limits in validarTamanhoCampos (ALUNO 20), so a size changed in
		  // one place must be changed in the other too.
		  DataMap aluno = new DataMap();
		  aluno.put("nomeColuna", "ALUNO");
		  aluno.put("tipoColuna", "T_CODIGO");
		  aluno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aluno);
        
		  DataMap ordem = new DataMap();
		  ordem.put("nomeColuna", "ORDEM");
		  ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		  // For numeric columns the size is a digit count: ORDEM 3 allows up to 999, and
		  // validarTamanhoCampos enforces this through the length of toString.
		  ordem.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(ordem);
        
		  DataMap ano = new DataMap();
		  ano.put("nomeColuna", "ANO");
		  ano.put("tipoColuna", "T_ANO");
		  ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);
        
		  DataMap semestre = new DataMap();
		  semestre.put("nomeColuna", "SEMESTRE");
		  semestre.put("tipoColuna", "T_SEMESTRE2");
		  semestre.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(semestre);
        
		  DataMap disciplina = new DataMap();
		  disciplina.put("nomeColuna", "DISCIPLINA");
		  disciplina.put("tipoColuna", "T_CODIGO");
		  disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);
        
		  DataMap estagio_trab = new DataMap();
		  estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		  estagio_trab.put("tipoColuna", "T_CODIGO");
		  estagio_trab.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(estagio_trab);
        
		  // CHAVE is the only column whose null check depends on validaIdentity, so an insert may
		  // leave it empty.
		  DataMap chave = new DataMap();
		  chave.put("nomeColuna", "CHAVE");
		  chave.put("tipoColuna", "T_NUMERO");
		  chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);
        
		  DataMap descricao = new DataMap();
		  descricao.put("nomeColuna", "DESCRICAO");
		  descricao.put("tipoColuna", "T_ALFALARGE");
		  descricao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(descricao);
        
		  // Both date columns have size 23, but this class applies no null or size check to them.
		  DataMap dtini = new DataMap();
		  dtini.put("nomeColuna", "DTINI");
		  dtini.put("tipoColuna", "T_DATA");
		  dtini.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtini);
        
		  DataMap dtfim = new DataMap();
		  dtfim.put("nomeColuna", "DTFIM");
		  dtfim.put("tipoColuna", "T_DATA");
		  dtfim.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtfim);
        
        
        return listaColunas;
    }

    /**
     * Calls chave.equals first, so a null key throws NullPointerException. A key with a branch
     * below is looked up in MensagemLyceum, and that result is used unless it equals the key
     * itself, which is taken as not found. In that case the built-in Portuguese text is returned.
     * For example, when the catalogue returns the aluno key unchanged, the caller gets "Campo
     * aluno não informado."
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.aluno.nao.informado")){
            // MensagemLyceum.get is called twice on the hit path. The braced block after the if is
            // a plain block, so it is reached only when the lookup returned the key.
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo aluno não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.aluno.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo aluno não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.ordem.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo ordem não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.ordem.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo ordem não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.ano.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo ano não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.ano.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo ano não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.semestre.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo semestre não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.semestre.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo semestre não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.disciplina.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo disciplina não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.disciplina.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo disciplina não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.estagio_trab.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo estagio_trab não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo estagio_trab não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.campo.chave.nao.informado")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Campo chave não informado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.chave.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo chave não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.descricao.nao.permitido")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Tamanho do campo descricao não permitido.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.nao.cadastrado")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "HistestagioAtvs não cadastrado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.ja.cadastrado")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "HistestagioAtvs já cadastrado.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.hestagioatvsmatriculafk.ja.cadastrado")) {
             if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
             {
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO,ORDEM";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.insercao.nao.permitida.nao.existe.histestagio.associado.a.histestagioatvs")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Inserção não permitida: não existe Histestagio associado a HistestagioAtvs.";
			}
        }else if(chave.equals("lyceum.ly_histestagio_atvs.cadastro.alteracao.nao.permitida.nao.existe.histestagio.associado.a.histestagioatvs")){
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            {
			
				return "Alteração não permitida: não existe Histestagio associado a HistestagioAtvs.";
			}
        }else{
        	// Any key without a branch, including one built at run time, comes back unchanged as
        	// the message text.
        	return chave;
        }
    }

    /**
     * Checks the six key columns in a fixed order and throws on the first one that is null or
     * empty, so the user sees one missing field at a time. DESCRICAO, DTINI and DTFIM are not
     * checked.
     */
    protected void validarNull(Ly_histestagio_atvs entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAluno())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAno())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getSemestre())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.semestre.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.disciplina.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab())){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.estagio_trab.nao.informado"));
        }
         
         // CHAVE is required only when validaIdentity is true. Inserts pass false, and removals
         // and updates pass true.
         if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity){
        	  throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.campo.chave.nao.informado"));
        }

    }

    /**
     * Compares string length, or for numbers the length of toString, with the column sizes in
     * getDefinicaoColunas. A minus sign counts as a character: ORDEM 1000 gives "1000" (4 > 3) and
     * fails, while -12 gives "-12" (3) and passes. Null fields are skipped here, since validarNull
     * handles them.
     */
    protected void validarTamanhoCampos(Ly_histestagio_atvs entidade) {
        if (entidade.getAluno() != null &&
                entidade.getAluno().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        if (entidade.getOrdem() != null &&
                entidade.getOrdem().toString().length() > 3){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        if (entidade.getAno() != null &&
                entidade.getAno().toString().length() > 4){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // SEMESTRE allows two characters: 10 passes, while 100 has three and is rejected.
        if (entidade.getSemestre() != null &&
                entidade.getSemestre().toString().length() > 2){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.semestre.nao.permitido"));
        }
        if (entidade.getDisciplina() != null &&
                entidade.getDisciplina().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if (entidade.getEstagio_trab() != null &&
                entidade.getEstagio_trab().length() > 20){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
        }
        if (entidade.getChave() != null &&
                entidade.getChave().toString().length() > 10){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        // DESCRICAO is optional but limited to 100 characters; the two dates have no limit here.
        if (entidade.getDescricao() != null &&
                entidade.getDescricao().length() > 100){
            throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to validate by operation: the new one on insert, the old one on
     * removal, and both on update, new first. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }else if(operacao == OperacaoDAO.REMOCAO){
            // A removal checks only the old entity, because no new values are written.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }else if(operacao == OperacaoDAO.ALTERACAO){
            // Since the new entity is checked first, a bad new value is reported even if the old
            // row is also incomplete.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Inserts are not checked here; duplicates on insert are caught by the unique-key check.
     */
    @Override
    protected void validarPrimaryKey(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.REMOCAO){
            // A removal needs a non-null primary key that exists in the table; otherwise it
            // reports not registered.
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_histestagio_atvs.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.nao.cadastrado"));
        } else if(operacao == OperacaoDAO.ALTERACAO){
            // An update checks existence only when the new entity has a primary key, so a null key
            // skips this check.
            if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_histestagio_atvs.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.nao.cadastrado"));
        }
    }

    /**
     * Rejects an insert or update whose seven values ESTAGIO_TRAB, CHAVE, DISCIPLINA, SEMESTRE,
     * ANO, ALUNO and ORDEM already exist in the table. Removals are not checked.
     */
    protected void validarUniqueKeyHestagioAtvsMatriculaFk(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao){

        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            if(operacao == OperacaoDAO.ALTERACAO){
                // On update, the query is skipped when all seven values are unchanged, since the
                // row would otherwise collide with itself. Strings compare ignoring case and
                // numbers with equals, and null matches only null. For example, ALUNO changing
                // from "a1" to "A1" with the rest equal counts as unchanged, while old null and
                // new 5 counts as changed.
                if(((entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null) || (entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab()))) &&
                    ((entidadeVelha.getChave() == null && entidadeNova.getChave() == null) || (entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave()))) &&
                    ((entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null) || (entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))) &&
                    ((entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null) || (entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre()))) &&
                    ((entidadeVelha.getAno() == null && entidadeNova.getAno() == null) || (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno()))) &&
                    ((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) || (entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno()))) &&
                    ((entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null) || (entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem()))))
                    return;
            }
             // DISTINCT 1 only tests whether a row exists; the repository answers with a boolean.
             StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_HISTESTAGIO_ATVS WHERE  ESTAGIO_TRAB = :estagio_trab "
                + " AND  CHAVE = :chave "
                + " AND  DISCIPLINA = :disciplina "
                + " AND  SEMESTRE = :semestre "
                + " AND  ANO = :ano "
                + " AND  ALUNO = :aluno "
                + " AND  ORDEM = :ordem ");
            // Binds only the new entity's values, because the new row is the one that must not
            // duplicate an existing row.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("estagio_trab", entidadeNova.getEstagio_trab());
            params.put("chave", entidadeNova.getChave());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("semestre", entidadeNova.getSemestre());
            params.put("ano", entidadeNova.getAno());
            params.put("aluno", entidadeNova.getAluno());
            params.put("ordem", entidadeNova.getOrdem());
            if(getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro.histestagioatvs.hestagioatvsmatriculafk.ja.cadastrado"));
        }
    }
    /**
     * The table has one unique key, so this hook delegates to that single check.
     */
    @Override
    protected void validarUniqueKey(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao) {

        validarUniqueKeyHestagioAtvsMatriculaFk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Requires that the six columns ESTAGIO_TRAB, DISCIPLINA, ORDEM, ALUNO, ANO and SEMESTRE point
     * to an existing LY_HISTESTAGIO row. CHAVE is not part of this link, and removals are not
     * checked.
     */
    protected void validarForeignKeyFkLyHistestAtvsLyHistest(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            // If any of the six columns is null, the link counts as absent and nothing is checked.
            if(entidadeNova.getEstagio_trab() == null || entidadeNova.getDisciplina() == null || entidadeNova.getOrdem() == null || entidadeNova.getAluno() == null || entidadeNova.getAno() == null || entidadeNova.getSemestre() == null){
                return;
            }
            // Sem alteração nas colunas da chave estrangeira, não há o que validar
            if(operacao == OperacaoDAO.ALTERACAO){
                // Unlike the unique-key test, this comparison uses case-sensitive equals. A change
                // of case alone, such as "a1" to "A1", therefore triggers the lookup. An old value
                // of null also makes equals false, so the lookup runs.
                if(entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))
                    return;
            }
            // The parent lookup uses the new entity's six values; finding no row means the insert
            // or update is refused.
            StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_HISTESTAGIO WHERE " +
                " LY_HISTESTAGIO.ESTAGIO_TRAB = :estagio_trab " +
                " AND  LY_HISTESTAGIO.DISCIPLINA = :disciplina " +
                " AND  LY_HISTESTAGIO.ORDEM = :ordem " +
                " AND  LY_HISTESTAGIO.ALUNO = :aluno " +
                " AND  LY_HISTESTAGIO.ANO = :ano " +
                " AND  LY_HISTESTAGIO.SEMESTRE = :semestre ");
            Map<String,Object> params = new HashMap<String,Object>();

            params.put("estagio_trab", entidadeNova.getEstagio_trab());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("ordem", entidadeNova.getOrdem());
            params.put("aluno", entidadeNova.getAluno());
            params.put("ano", entidadeNova.getAno());
            params.put("semestre", entidadeNova.getSemestre());

            // The message key embeds the lowercased operation name, so the same code produces both
            // the insertion and the alteration message.
            if(!getRepositorio().existeRegistroSql(query.toString(), params))
                throw new LyceumException(getErrorMessage("lyceum.ly_histestagio_atvs.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.histestagio.associado.a.histestagioatvs"));
        }
    }
    /**
     * The table has one foreign key, so this hook delegates to that single check.
     */
    @Override
    protected void validarForeignKey(Ly_histestagio_atvs entidadeVelha, Ly_histestagio_atvs entidadeNova, OperacaoDAO operacao){

        validarForeignKeyFkLyHistestAtvsLyHistest(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure if it exists and copies its outputs back into the entity, so
     * the procedure can fill or change values before the insert. Returns the procedure's error
     * output, or null when there is no such procedure.
     */
    @Override
    protected String executePrI(Ly_histestagio_atvs entidade) {
        if (existeEP("a_APrI_LY_HISTESTAGIO_ATVS")) {
            // Uses the repository's connection rather than opening one; the try block closes only
            // the CallableStatement.
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}")) {
                // Parameter 1 is the error slot: it is sent as null and read back after the call.
                stmt.setString(1, null);//ERRO
                stmt.setString(2, entidade.getAluno());
                // Numbers are passed as BigDecimal built from the primitive value, so ORDEM 12
                // goes in as NUMERIC 12. A null field is sent as SQL NULL.
                stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
                stmt.setString(6, entidade.getDisciplina());
                stmt.setString(7, entidade.getEstagio_trab());
                stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                stmt.setString(9, entidade.getDescricao());
                // Dates are converted through getTime, so the Timestamp carries the same
                // millisecond instant, time of day included.
                stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
                // All eleven parameters are registered as outputs, which makes each one in-out;
                // the procedure's final values are read back below.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.NUMERIC);
                stmt.registerOutParameter(4, Types.NUMERIC);
                stmt.registerOutParameter(5, Types.NUMERIC);
                stmt.registerOutParameter(6, Types.VARCHAR);
                stmt.registerOutParameter(7, Types.VARCHAR);
                stmt.registerOutParameter(8, Types.NUMERIC);
                stmt.registerOutParameter(9, Types.VARCHAR);
                stmt.registerOutParameter(10, Types.TIMESTAMP);
                stmt.registerOutParameter(11, Types.TIMESTAMP);
                
                // Outputs are read only after execute. If the call fails, the catch below rethrows
                // before the entity is touched.
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                entidade.setAluno(stmt.getString(2));
                // JDBC getShort and getByte return 0 for SQL NULL, so a column the procedure
                // leaves null comes back into the entity as 0, not null. getString, getTimestamp
                // and the guarded CHAVE read return null instead. The procedure's output
                // overwrites every field of the entity before the insert goes on.
                entidade.setOrdem(stmt.getShort(3));
                entidade.setAno(stmt.getShort(4));
                entidade.setSemestre(stmt.getByte(5));
                entidade.setDisciplina(stmt.getString(6));
                entidade.setEstagio_trab(stmt.getString(7));
                entidade.setChave(stmt.getObject(8) == null ? null : stmt.getLong(8));
                entidade.setDescricao(stmt.getString(9));
                entidade.setDtini(stmt.getTimestamp(10));
                entidade.setDtfim(stmt.getTimestamp(11));
                // The caller receives the procedure's error text as is; this method does not
                // interpret it.
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        // Reached only when the procedure does not exist; null tells the caller that nothing ran.
        return null;
    }

    /**
     * Runs the post-insert procedure if it exists, passing the entity's final values. Only the
     * error slot is read back, so the entity stays unchanged.
     */
    @Override
    protected String executePoI(Ly_histestagio_atvs entidade) {
        if (existeEP("a_APoI_LY_HISTESTAGIO_ATVS")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);//ERRO
                stmt.setString(2, entidade.getAluno());
                stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
                stmt.setString(6, entidade.getDisciplina());
                stmt.setString(7, entidade.getEstagio_trab());
                stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                stmt.setString(9, entidade.getDescricao());
                stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
                // Only parameter 1 is registered as an output here; the other ten are plain
                // inputs.
                stmt.registerOutParameter(1, Types.VARCHAR);
                
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        return null;
    }

    /**
     * Runs the pre-update procedure if it exists. The old entity fills parameters 2 to 11 as
     * inputs, and the new entity fills 12 to 21, which are also outputs that are copied back into
     * the new entity. The method takes the new entity first, while the procedure expects old
     * values first.
     */
    @Override
    protected String executePrU(Ly_histestagio_atvs entidadeNova, Ly_histestagio_atvs entidadeVelha) {
        if (existeEP("a_APrU_LY_HISTESTAGIO_ATVS")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);//ERRO
                // The old values are plain inputs, so the procedure can read the row before the
                // change but cannot alter entidadeVelha.
                stmt.setString(2, entidadeVelha.getAluno());
                stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
                stmt.setString(6, entidadeVelha.getDisciplina());
                stmt.setString(7, entidadeVelha.getEstagio_trab());
                stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
                stmt.setString(9, entidadeVelha.getDescricao());
                stmt.setTimestamp(10, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
                stmt.setString(12, entidadeNova.getAluno());
                stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                stmt.setBigDecimal(15, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
                stmt.setString(16, entidadeNova.getDisciplina());
                stmt.setString(17, entidadeNova.getEstagio_trab());
                stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
                stmt.setString(19, entidadeNova.getDescricao());
                stmt.setTimestamp(20, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
                stmt.setTimestamp(21, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
                stmt.registerOutParameter(1, Types.VARCHAR);
                // Registering 12 to 21 as outputs lets the procedure rewrite the new values before
                // the update is written.
                stmt.registerOutParameter(12, Types.VARCHAR);
                stmt.registerOutParameter(13, Types.NUMERIC);
                stmt.registerOutParameter(14, Types.NUMERIC);
                stmt.registerOutParameter(15, Types.NUMERIC);
                stmt.registerOutParameter(16, Types.VARCHAR);
                stmt.registerOutParameter(17, Types.VARCHAR);
                stmt.registerOutParameter(18, Types.NUMERIC);
                stmt.registerOutParameter(19, Types.VARCHAR);
                stmt.registerOutParameter(20, Types.TIMESTAMP);
                stmt.registerOutParameter(21, Types.TIMESTAMP);
                
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                entidadeNova.setAluno(stmt.getString(12));
                // The primitive getters turn SQL NULL into 0. Here that includes CHAVE (parameter
                // 18), which is read with getLong and no null test, unlike the insert path.
                entidadeNova.setOrdem(stmt.getShort(13));
                entidadeNova.setAno(stmt.getShort(14));
                entidadeNova.setSemestre(stmt.getByte(15));
                entidadeNova.setDisciplina(stmt.getString(16));
                entidadeNova.setEstagio_trab(stmt.getString(17));
                entidadeNova.setChave(stmt.getLong(18));
                entidadeNova.setDescricao(stmt.getString(19));
                entidadeNova.setDtini(stmt.getTimestamp(20));
                entidadeNova.setDtfim(stmt.getTimestamp(21));
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        return null;
    }

    /**
     * Runs the post-update procedure if it exists, with the same old-then-new binding as the
     * pre-update call. Only the error slot is read, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_histestagio_atvs entidadeNova, Ly_histestagio_atvs entidadeVelha) {
        if (existeEP("a_APoU_LY_HISTESTAGIO_ATVS")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);//ERRO
                stmt.setString(2, entidadeVelha.getAluno());
                stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
                stmt.setString(6, entidadeVelha.getDisciplina());
                stmt.setString(7, entidadeVelha.getEstagio_trab());
                stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
                stmt.setString(9, entidadeVelha.getDescricao());
                stmt.setTimestamp(10, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
                stmt.setString(12, entidadeNova.getAluno());
                stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
                stmt.setBigDecimal(15, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
                stmt.setString(16, entidadeNova.getDisciplina());
                stmt.setString(17, entidadeNova.getEstagio_trab());
                stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
                stmt.setString(19, entidadeNova.getDescricao());
                stmt.setTimestamp(20, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
                stmt.setTimestamp(21, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
                stmt.registerOutParameter(1, Types.VARCHAR);
                
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        return null;
    }

    /**
     * Runs the pre-delete procedure if it exists, binding the entity as in the pre-insert call and
     * copying all eleven outputs back into it.
     */
    @Override
    protected String executePrD(Ly_histestagio_atvs entidade) {
        if (existeEP("a_APrD_LY_HISTESTAGIO_ATVS")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);//ERRO
                stmt.setString(2, entidade.getAluno());
                stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
                stmt.setString(6, entidade.getDisciplina());
                stmt.setString(7, entidade.getEstagio_trab());
                stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                stmt.setString(9, entidade.getDescricao());
                stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.registerOutParameter(2, Types.VARCHAR);
                stmt.registerOutParameter(3, Types.NUMERIC);
                stmt.registerOutParameter(4, Types.NUMERIC);
                stmt.registerOutParameter(5, Types.NUMERIC);
                stmt.registerOutParameter(6, Types.VARCHAR);
                stmt.registerOutParameter(7, Types.VARCHAR);
                stmt.registerOutParameter(8, Types.NUMERIC);
                stmt.registerOutParameter(9, Types.VARCHAR);
                stmt.registerOutParameter(10, Types.TIMESTAMP);
                stmt.registerOutParameter(11, Types.TIMESTAMP);
                
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                // These outputs overwrite the entity to be removed, so any key column the
                // procedure changes also changes the row targeted afterwards.
                entidade.setAluno(stmt.getString(2));
                entidade.setOrdem(stmt.getShort(3));
                entidade.setAno(stmt.getShort(4));
                entidade.setSemestre(stmt.getByte(5));
                entidade.setDisciplina(stmt.getString(6));
                entidade.setEstagio_trab(stmt.getString(7));
                // CHAVE is read with getLong and no null test, so a NULL output comes back as 0
                // rather than null.
                entidade.setChave(stmt.getLong(8));
                entidade.setDescricao(stmt.getString(9));
                entidade.setDtini(stmt.getTimestamp(10));
                entidade.setDtfim(stmt.getTimestamp(11));
                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        return null;
    }

    /**
     * Runs the post-delete procedure if it exists, using the removed entity's values as inputs
     * only, and returns just its error text.
     */
    @Override
    protected String executePoD(Ly_histestagio_atvs entidade) {
        if (existeEP("a_APoD_LY_HISTESTAGIO_ATVS")) {
            Connection conn = getRepositorio().getConnection();
            String erro = "";
            try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);//ERRO
                stmt.setString(2, entidade.getAluno());
                stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
                stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
                stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
                stmt.setString(6, entidade.getDisciplina());
                stmt.setString(7, entidade.getEstagio_trab());
                stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
                stmt.setString(9, entidade.getDescricao());
                stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
                stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
                stmt.registerOutParameter(1, Types.VARCHAR);
                
                stmt.execute();
                erro = stmt.getString(1); //ERRO

                return erro;
            } catch (SQLException e) {
                if (e.getErrorCode() > 50000)
                    throw new TechneApplicationException(e.getMessage());
                else {
                    throw new TechneApplicationException(e.getMessage());
                }

            }
        }
        return null;
    }

}
