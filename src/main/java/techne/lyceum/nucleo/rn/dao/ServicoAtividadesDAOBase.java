/*
 * Holds the LY_ATIVIDADES rules that the generic ServicoDAO base class applies to Ly_atividades
 * entities: column metadata, message texts, field checks, key and foreign-key checks, and calls to
 * optional stored procedures for insertion, update and removal. Each validation method either
 * returns normally or throws LyceumException. The exception text comes from getErrorMessage, which
 * prefers a MensagemLyceum entry and otherwise uses a fixed Portuguese sentence. Key, foreign-key
 * and reference checks run parameterized existence queries through getRepositorio(). The execute
 * hooks run a procedure only when existeEP finds it, pass every column by position, and return the
 * procedure's error text; some also copy the procedure's outputs back onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_atividades;

/**
 * The old and new entities reach every hook as separate arguments, and each hook picks which one
 * to read for the operation. Removal reads only entidadeVelha and insertion reads only
 * entidadeNova. Update reads both in the field checks and the foreign-key checks, but only
 * entidadeNova in the primary-key check.
 */
public abstract class ServicoAtividadesDAOBase extends ServicoDAO<Ly_atividades> {
    /**
     * The same table name is written again inside every stored procedure name further down, so
     * changing the value returned here does not change which procedures are called.
     */
    public String getTabela(){
        return "LY_ATIVIDADES";
    }
    /**
     * Builds a new list on every call, so a caller that changes the returned list or its maps does
     * not affect later calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and
     * tamanhoColuna. The entries follow the same column order the execute hooks use for their
     * procedure parameters, from ATIVIDADE through COMPLEMENTO. The character sizes given here are
     * repeated as literal limits in validarTamanhoCampos, so changing a size here needs the same
     * change there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap atividade = new DataMap();
        atividade.put("nomeColuna", "ATIVIDADE");
        atividade.put("tipoColuna", "T_CODIGO");
        atividade.put("tamanhoColuna", 20);
        listaColunas.add(atividade);

        DataMap tipo_ativ_compl = new DataMap();
        tipo_ativ_compl.put("nomeColuna", "TIPO_ATIV_COMPL");
        tipo_ativ_compl.put("tipoColuna", "T_CODIGO");
        tipo_ativ_compl.put("tamanhoColuna", 20);
        listaColunas.add(tipo_ativ_compl);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        // Size 10 for PESSOA matches the check in validarTamanhoCampos, which counts the
        // characters of the number's decimal text, including a minus sign, rather than its
        // magnitude.
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "varchar");
        descricao.put("tamanhoColuna", 255);
        listaColunas.add(descricao);

        DataMap ch = new DataMap();
        ch.put("nomeColuna", "CH");
        ch.put("tipoColuna", "numeric");
        // Size 9 for CH is compared in validarTamanhoCampos against the BigDecimal precision after
        // the value is rounded to two decimal places, not against the raw value's digits.
        ch.put("tamanhoColuna", 9);
        listaColunas.add(ch);

        DataMap instituicao = new DataMap();
        instituicao.put("nomeColuna", "INSTITUICAO");
        instituicao.put("tipoColuna", "T_ALFALARGE");
        instituicao.put("tamanhoColuna", 100);
        listaColunas.add(instituicao);

        DataMap data_inicio = new DataMap();
        data_inicio.put("nomeColuna", "DATA_INICIO");
        data_inicio.put("tipoColuna", "T_DATA");
        // Neither date column has a size or null check in validarTamanhoCampos or validarNull; the
        // value 23 is only reported as metadata.
        data_inicio.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio);

        DataMap data_fim = new DataMap();
        data_fim.put("nomeColuna", "DATA_FIM");
        data_fim.put("tipoColuna", "T_DATA");
        data_fim.put("tamanhoColuna", 23);
        listaColunas.add(data_fim);

        DataMap responsavel = new DataMap();
        responsavel.put("nomeColuna", "RESPONSAVEL");
        responsavel.put("tipoColuna", "T_NOME_LONGO");
        responsavel.put("tamanhoColuna", 100);
        listaColunas.add(responsavel);

        DataMap local_ativ = new DataMap();
        local_ativ.put("nomeColuna", "LOCAL_ATIV");
        local_ativ.put("tipoColuna", "T_ALFALARGE");
        local_ativ.put("tamanhoColuna", 100);
        listaColunas.add(local_ativ);

        DataMap eixo_ativ = new DataMap();
        eixo_ativ.put("nomeColuna", "EIXO_ATIV");
        eixo_ativ.put("tipoColuna", "T_ALFAMEDIUM");
        eixo_ativ.put("tamanhoColuna", 50);
        listaColunas.add(eixo_ativ);

        DataMap complemento = new DataMap();
        complemento.put("nomeColuna", "COMPLEMENTO");
        complemento.put("tipoColuna", "T_ALFAEXTRALARGE");
        complemento.put("tamanhoColuna", 2000);
        listaColunas.add(complemento);

        return listaColunas;
    }

    /**
     * Each branch first asks MensagemLyceum for the key. If the returned text differs from the key
     * itself, that text is returned and MensagemLyceum.get runs twice. If it returns the key
     * unchanged, the hard-coded sentence for that key is returned instead. A key that matches no
     * branch is returned as given. chave must not be null, because chave.equals is called before
     * any lookup.
     */
    public String getErrorMessage(String chave){
        // Example: validarNull finds no atividade and passes this key. If MensagemLyceum.get gives
        // back the same key string, the result is "Campo atividade não informado."; if it gives
        // any other text, that text is used.
        if(chave.equals("lyceum.ly_atividades.cadastro.campo.atividade.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo atividade não informado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.atividade.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo atividade não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.campo.tipo_ativ_compl.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo tipo_ativ_compl não informado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_ativ_compl não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.curso.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.pessoa.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo pessoa não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.campo.descricao.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo descricao não informado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.descricao.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.campo.ch.nao.informado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo ch não informado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.ch.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ch não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.precisao.campo.ch.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo ch não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.instituicao.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo instituicao não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.responsavel.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo responsavel não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.local_ativ.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo local_ativ não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.eixo_ativ.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo eixo_ativ não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.tamanho.campo.complemento.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo complemento não permitido.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.atividades.nao.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Atividades não cadastrado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.atividades.ja.cadastrado")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Atividades já cadastrado.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curso associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curso associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Pessoa associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Pessoa associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.insercao.nao.permitida.nao.existe.tipoativcompl.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe TipoAtivCompl associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.alteracao.nao.permitida.nao.existe.tipoativcompl.associado.a.atividades")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe TipoAtivCompl associado a Atividades.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.remocao.nao.permitida.existe.atividades.associado.a.atividadescomplementares")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Atividades associado a AtividadesComplementares.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.alteracao.nao.permitida.existe.atividades.associado.a.atividadescomplementares")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Atividades associado a AtividadesComplementares.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.remocao.nao.permitida.existe.atividades.associado.a.grade")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Atividades associado a Grade.";
        } else
        if(chave.equals("lyceum.ly_atividades.cadastro.alteracao.nao.permitida.existe.atividades.associado.a.grade")){
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Atividades associado a Grade.";
        } else
        {
            // Any key with no branch, including a dynamically built key whose operation segment
            // does not match, comes back unchanged. The exception message is then the key itself.
            return chave;
        }
    }

    /**
    * Verifica se os atributos obrigatórios estão preenchidos.
    */
    protected void validarNull(Ly_atividades entidade, boolean validaIdentity) {
        // The four required fields are checked in this fixed order, and the first one for which
        // Validacoes.ehNullOuVazio holds throws. Only one message reaches the caller, even when
        // several fields are missing. curso, pessoa, the dates and the text fields after descricao
        // are not required here.
        if(Validacoes.ehNullOuVazio(entidade.getAtividade())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.campo.atividade.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getTipo_ativ_compl())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.campo.tipo_ativ_compl.nao.informado"));
        }
        if(Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.campo.descricao.nao.informado"));
        }
        // ch is a BigDecimal and goes through the same helper as the String fields. No range or
        // sign rule is applied here; the digit limit is in validarTamanhoCampos.
        if(Validacoes.ehNullOuVazio(entidade.getCh())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.campo.ch.nao.informado"));
        }
    }

    /**
    * Verifica se os tamanhos dos atributos estão de acordo com o tamanho
    * definido no banco de dados, para assim evitar estouros no banco de dados.
    */
    protected void validarTamanhoCampos(Ly_atividades entidade) {
        // Each check runs only when the field is non-null, so absent values pass. Lengths come
        // from String.length(), which counts UTF-16 chars and not stored bytes. The checks run in
        // declaration order, and the first one over its limit throws.
        if((entidade.getAtividade()!=null) && (entidade.getAtividade().length()>20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.atividade.nao.permitido"));
        }
        if((entidade.getTipo_ativ_compl()!=null) && (entidade.getTipo_ativ_compl().length()>20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"));
        }
        if((entidade.getCurso()!=null) && (entidade.getCurso().length()>20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        // Pessoa is measured through its decimal text. 12345678901 has 11 characters and throws,
        // while -123456789 has 10 characters and passes.
        if((entidade.getPessoa()!=null) && (entidade.getPessoa().toString().length()>10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.pessoa.nao.permitido"));
        }
        if((entidade.getDescricao()!=null) && (entidade.getDescricao().length()>255)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        // The rounding happens on a local copy, so the entity's ch keeps its original scale. Only
        // the precision after rounding to two places and stripping trailing zeros is compared with
        // 9.
        BigDecimal number = entidade.getCh();
        if(!Validacoes.ehNullOuVazio(number)) {
            // Examples: 1234567.891 rounds to 1234567.89, which has precision 9 and passes.
            // 123456789.5 becomes 123456789.50 and then 123456789.5 after stripping, which has
            // precision 10 and throws. 9999999.995 rounds up to 10000000.00 and strips to 1E+7,
            // which has precision 1 and passes. 100.00 strips to 1E+2 and also passes.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if(number!=null && number.precision() > 9){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.ch.nao.permitido"));
            }
        }
        // The remaining text limits are 100 for instituicao, responsavel and local_ativ, 50 for
        // eixo_ativ and 2000 for complemento. Each limit equals the tamanhoColuna given in
        // getDefinicaoColunas.
        if((entidade.getInstituicao()!=null) && (entidade.getInstituicao().length()>100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.instituicao.nao.permitido"));
        }
        if((entidade.getResponsavel()!=null) && (entidade.getResponsavel().length()>100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.responsavel.nao.permitido"));
        }
        if((entidade.getLocal_ativ()!=null) && (entidade.getLocal_ativ().length()>100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.local_ativ.nao.permitido"));
        }
        if((entidade.getEixo_ativ()!=null) && (entidade.getEixo_ativ().length()>50)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.eixo_ativ.nao.permitido"));
        }
        if((entidade.getComplemento()!=null) && (entidade.getComplemento().length()>2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.tamanho.campo.complemento.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        // Insertion checks only the incoming entity; entidadeVelha is not read.
        if(operacao == OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if(operacao == OperacaoDAO.REMOCAO){
            // Removal checks only the entity being removed, so a stored row that already breaks
            // these rules cannot be removed through this path.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == OperacaoDAO.ALTERACAO){
            // Update checks the new values first and the old values second, so a problem in the
            // new entity is reported before any problem in the old one. Any other OperacaoDAO
            // value passes without checks.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.REMOCAO) {
            // Because of short-circuit evaluation, a null key is rejected as "not registered"
            // without reaching existePK. A non-null key must exist in the repository for the
            // removal to go on.
            if(entidadeVelha.getPK() == null ||
            !getRepositorio().existePK(entidadeVelha.getPK(), Ly_atividades.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.atividades.nao.cadastrado"));
            }
        } else if(operacao == OperacaoDAO.ALTERACAO) {
            // Update looks only at the new entity's key. A null key skips the lookup entirely and
            // passes. A non-null key that the repository does not find throws the same "não
            // cadastrado" message as removal.
            if((entidadeNova.getPK() != null &&
               !(getRepositorio().existePK(entidadeNova.getPK(), Ly_atividades.class)))){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.atividades.nao.cadastrado"));
            }
        } else if(operacao == OperacaoDAO.INSERCAO) {
            // Insertion fails only when a non-null key is already present. A null key passes
            // without a lookup.
            if(entidadeNova.getPK() != null &&
            getRepositorio().existePK(entidadeNova.getPK(), Ly_atividades.class)){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro.atividades.ja.cadastrado"));
            }
        }
    }

    /**
    * Verifica se existe Curso associado a Atividades.
    */
    protected void validarForeignKeyFkLyAtiviCursoLyCurso(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        // Removal never reaches the query; only insertion and update check that the referenced
        // course exists.
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            // A null curso means no course reference, so nothing is looked up. An empty string is
            // not null and is looked up like any other value.
            if(entidadeNova.getCurso() == null){
                return;
            } else if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
                return;
            }
            /* Construção do SQL de Validação */
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE ";
            // The course code is bound through the :curso named parameter from the params map
            // below, so the value is never concatenated into the SQL text.
            query += " LY_CURSO.CURSO = :curso ";
            /* Parâmetros */
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
            // A false result from existeRegistroSql means no LY_CURSO row has this code, and the
            // operation is refused.
            if(!getRepositorio().existeRegistroSql(query.toString(), params)){
                // If operacao prints as ALTERACAO, the key becomes
                // "lyceum.ly_atividades.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.atividades".
                // That key has its own branch in getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.atividades"));
            }
        }
    }

    /**
    * Verifica se existe Pessoa associado a Atividades.
    */
    protected void validarForeignKeyFkLyAtiviPessoaLyPesso(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            // Same skip rules as the course check: a null pessoa is not looked up, and during
            // update an unchanged pessoa is not looked up again.
            if(entidadeNova.getPessoa() == null){
                return;
            } else if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())){
                return;
            }
            /* Construção do SQL de Validação */
            String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE ";
            query += " LY_PESSOA.PESSOA = :pessoa ";
            /* Parâmetros */
            Map<String, Object> params = new HashMap<String, Object>();
            // The entity's pessoa value is bound as the :pessoa parameter. The query only asks
            // whether a matching LY_PESSOA row exists.
            params.put("pessoa", entidadeNova.getPessoa());
            if(!getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.atividades"));
            }
        }
    }

    /**
    * Verifica se existe TipoAtivCompl associado a Atividades.
    */
    protected void validarForeignKeyFkLyAtiviTipoAtivLyTipo(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
            // A null type is skipped here. When validation runs, validarNull already rejects a
            // null or empty tipo_ativ_compl on insertion and update.
            if(entidadeNova.getTipo_ativ_compl() == null){
                return;
            } else if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_ativ_compl().equals(entidadeVelha.getTipo_ativ_compl())){
                return;
            }
            /* Construção do SQL de Validação */
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_ATIV_COMPL WHERE ";
            query += " LY_TIPO_ATIV_COMPL.TIPO_ATIV_COMPL = :tipo_ativ_compl ";
            /* Parâmetros */
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_ativ_compl", entidadeNova.getTipo_ativ_compl());
            if(!getRepositorio().existeRegistroSql(query.toString(), params)){
                // The key segment "tipoativcompl" has no underscores, unlike the column name, and
                // must stay that way to match its branch in getErrorMessage.
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoativcompl.associado.a.atividades"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao) {
        // Runs the three existence checks in the order course, person, activity type. The first
        // missing reference throws, so the later checks are not run for that call.
        validarForeignKeyFkLyAtiviCursoLyCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAtiviPessoaLyPesso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyAtiviTipoAtivLyTipo(entidadeVelha, entidadeNova, operacao);
    }

    /**
    * Verifica se existe AtividadesComplementares associado a Atividades.
    */
    protected void validarReferenceFkLyAtiviAtividadeLyAtivi(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        // Only removal is checked. An activity still named by any LY_ATIVIDADES_COMPLEMENTARES row
        // cannot be removed. Other operations pass, even when the atividade code changes during an
        // update.
        if(operacao == OperacaoDAO.REMOCAO){
            /* Construção do SQL de Validação */
            String query = " SELECT DISTINCT 1 FROM LY_ATIVIDADES_COMPLEMENTARES WHERE ";
            query += " LY_ATIVIDADES_COMPLEMENTARES.ATIVIDADE = :atividade ";
            /* Parâmetros */
            Map<String, Object> params = new HashMap<String, Object>();
            // The code comes from the entity being removed, because entidadeNova is not read by
            // this check.
            params.put("atividade", entidadeVelha.getAtividade());
            if(getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.atividades.associado.a.atividadescomplementares"));
            }
        }
    }

    /**
    * Verifica se existe Grade associado a Atividades.
    */
    protected void validarReferenceFkLyAtiviLyGrade(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao){
        // Like the previous check, this one blocks removal while any LY_GRADE row still refers to
        // this activity code.
        if(operacao == OperacaoDAO.REMOCAO){
            /* Construção do SQL de Validação */
            String query = " SELECT DISTINCT 1 FROM LY_GRADE WHERE ";
            query += " LY_GRADE.ATIVIDADE = :atividade ";
            /* Parâmetros */
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("atividade", entidadeVelha.getAtividade());
            if(getRepositorio().existeRegistroSql(query.toString(), params)){
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.atividades.associado.a.grade"));
            }
        }
    }

    @Override
    protected void validarReferencias(Ly_atividades entidadeVelha, Ly_atividades entidadeNova, OperacaoDAO operacao) {
        // The complementary-activity references are checked before the grade references. When both
        // exist, the message names AtividadesComplementares.
        validarReferenceFkLyAtiviAtividadeLyAtivi(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAtiviLyGrade(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_atividades entidade) {
        // If the procedure is not found, this returns null without touching the database or the
        // entity. A caller can tell this case apart from a run whose error slot came back empty
        // only if that slot is not null.
        if(!existeEP("a_APrI_LY_ATIVIDADES")){
            return null;
        }
        // The connection comes from the repository and is not closed here. Only the statement is
        // closed, by the try-with-resources block.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // There are 14 placeholders. Slot 1 is the error text, and slots 2 to 14 are the 13
        // columns in the same order as getDefinicaoColunas. Adding or reordering a column means
        // changing the placeholder count, the set calls, the register calls and the get calls
        // together.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            // Slot 1 is sent as SQL NULL and is registered for output further down, so the
            // procedure receives no error text on input.
            stmt.setString(1,null);//erro
            stmt.setString(2,entidade.getAtividade());/* atividade*/
            stmt.setString(3,entidade.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidade.getCurso());/* curso*/
            // The Long pessoa is sent as a BigDecimal to match the NUMERIC type registered for
            // slot 5. Example: 42L is sent as 42.
            stmt.setBigDecimal(5,entidade.getPessoa()!= null? new BigDecimal(entidade.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidade.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidade.getCh());/* ch*/
            stmt.setString(8,entidade.getInstituicao());/* instituicao*/
            // java.util dates are converted to java.sql.Timestamp for setTimestamp. A null date
            // stays null.
            stmt.setTimestamp(9,entidade.getData_inicio() != null? new java.sql.Timestamp(entidade.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidade.getData_fim() != null? new java.sql.Timestamp(entidade.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidade.getResponsavel());/* responsavel*/
            stmt.setString(12,entidade.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidade.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidade.getComplemento());/* complemento*/
            // Every slot is registered for output, so all 14 parameters are in/out and the
            // procedure may rewrite any column value.
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.registerOutParameter( 2, Types.VARCHAR );
            stmt.registerOutParameter( 3, Types.VARCHAR );
            stmt.registerOutParameter( 4, Types.VARCHAR );
            stmt.registerOutParameter( 5, Types.NUMERIC );
            stmt.registerOutParameter( 6, Types.VARCHAR );
            stmt.registerOutParameter( 7, Types.NUMERIC );
            stmt.registerOutParameter( 8, Types.VARCHAR );
            // Dates are registered as TIMESTAMP on the way out and read back with getTimestamp, so
            // the entity receives java.sql.Timestamp values.
            stmt.registerOutParameter( 9, Types.TIMESTAMP );
            stmt.registerOutParameter( 10, Types.TIMESTAMP );
            stmt.registerOutParameter( 11, Types.VARCHAR );
            stmt.registerOutParameter( 12, Types.VARCHAR );
            stmt.registerOutParameter( 13, Types.VARCHAR );
            stmt.registerOutParameter( 14, Types.VARCHAR );
            stmt.execute();
            // After execution, erro holds whatever the procedure left in slot 1, which may be
            // null. The initial "" is never returned, because a failure throws instead.
            erro = stmt.getString(1);
            // Every field of the entity is replaced by the procedure's output, so a column that
            // the procedure returns as NULL clears that field on the entity.
            entidade.setAtividade(stmt.getString(2));
            entidade.setTipo_ativ_compl(stmt.getString(3));
            entidade.setCurso(stmt.getString(4));
            // getObject is checked before getLong, so if the procedure leaves pessoa empty, the
            // entity gets null.
            entidade.setPessoa(stmt.getObject(5) == null ? null : stmt.getLong(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setCh(stmt.getBigDecimal(7));
            entidade.setInstituicao(stmt.getString(8));
            entidade.setData_inicio(stmt.getTimestamp(9));
            entidade.setData_fim(stmt.getTimestamp(10));
            entidade.setResponsavel(stmt.getString(11));
            entidade.setLocal_ativ(stmt.getString(12));
            entidade.setEixo_ativ(stmt.getString(13));
            entidade.setComplemento(stmt.getString(14));
        }catch(SQLException e){
            // Both branches do the same thing: they wrap only e.getMessage() in a new
            // TechneApplicationException, so the SQL error code is not passed on either way.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoI(Ly_atividades entidade) {
        if(!existeEP("a_APoI_LY_ATIVIDADES")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);//erro
            stmt.setString(2,entidade.getAtividade());/* atividade*/
            stmt.setString(3,entidade.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidade.getCurso());/* curso*/
            stmt.setBigDecimal(5,entidade.getPessoa()!= null? new BigDecimal(entidade.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidade.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidade.getCh());/* ch*/
            stmt.setString(8,entidade.getInstituicao());/* instituicao*/
            stmt.setTimestamp(9,entidade.getData_inicio() != null? new java.sql.Timestamp(entidade.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidade.getData_fim() != null? new java.sql.Timestamp(entidade.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidade.getResponsavel());/* responsavel*/
            stmt.setString(12,entidade.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidade.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidade.getComplemento());/* complemento*/
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.execute();
            erro = stmt.getString(1);
        }catch(SQLException e){
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrU(Ly_atividades entidadeNova, Ly_atividades entidadeVelha) {
        if(!existeEP("a_APrU_LY_ATIVIDADES")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);//erro
            // Slots 2 to 14 are never registered for output, so they are input only and
            // entidadeVelha is not changed by this call.
            stmt.setString(2,entidadeVelha.getAtividade());/* atividade*/
            stmt.setString(3,entidadeVelha.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidadeVelha.getCurso());/* curso*/
            stmt.setBigDecimal(5,entidadeVelha.getPessoa()!= null? new BigDecimal(entidadeVelha.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidadeVelha.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidadeVelha.getCh());/* ch*/
            stmt.setString(8,entidadeVelha.getInstituicao());/* instituicao*/
            stmt.setTimestamp(9,entidadeVelha.getData_inicio() != null? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidadeVelha.getData_fim() != null? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidadeVelha.getResponsavel());/* responsavel*/
            stmt.setString(12,entidadeVelha.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidadeVelha.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidadeVelha.getComplemento());/* complemento*/
            stmt.setString(15,entidadeNova.getAtividade());/* atividade*/
            stmt.setString(16,entidadeNova.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(17,entidadeNova.getCurso());/* curso*/
            stmt.setBigDecimal(18,entidadeNova.getPessoa()!= null? new BigDecimal(entidadeNova.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(19,entidadeNova.getDescricao());/* descricao*/
            stmt.setBigDecimal(20,entidadeNova.getCh());/* ch*/
            stmt.setString(21,entidadeNova.getInstituicao());/* instituicao*/
            stmt.setTimestamp(22,entidadeNova.getData_inicio() != null? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(23,entidadeNova.getData_fim() != null? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(24,entidadeNova.getResponsavel());/* responsavel*/
            stmt.setString(25,entidadeNova.getLocal_ativ());/* local_ativ*/
            stmt.setString(26,entidadeNova.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(27,entidadeNova.getComplemento());/* complemento*/
            // Only slot 1 and slots 15 to 27 are in/out. The procedure can therefore rewrite the
            // new values but not the old ones.
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.registerOutParameter( 15, Types.VARCHAR );
            stmt.registerOutParameter( 16, Types.VARCHAR );
            stmt.registerOutParameter( 17, Types.VARCHAR );
            stmt.registerOutParameter( 18, Types.NUMERIC );
            stmt.registerOutParameter( 19, Types.VARCHAR );
            stmt.registerOutParameter( 20, Types.NUMERIC );
            stmt.registerOutParameter( 21, Types.VARCHAR );
            stmt.registerOutParameter( 22, Types.TIMESTAMP );
            stmt.registerOutParameter( 23, Types.TIMESTAMP );
            stmt.registerOutParameter( 24, Types.VARCHAR );
            stmt.registerOutParameter( 25, Types.VARCHAR );
            stmt.registerOutParameter( 26, Types.VARCHAR );
            stmt.registerOutParameter( 27, Types.VARCHAR );
            stmt.execute();
            erro = stmt.getString(1);
            // Every field of entidadeNova is replaced from slots 15 to 27, with the same effect
            // for NULLs as in executePrI.
            entidadeNova.setAtividade(stmt.getString(15));
            entidadeNova.setTipo_ativ_compl(stmt.getString(16));
            entidadeNova.setCurso(stmt.getString(17));
            // As in executePrI, an SQL NULL pessoa comes back as null.
            entidadeNova.setPessoa(stmt.getObject(18) == null ? null : stmt.getLong(18));
            entidadeNova.setDescricao(stmt.getString(19));
            entidadeNova.setCh(stmt.getBigDecimal(20));
            entidadeNova.setInstituicao(stmt.getString(21));
            entidadeNova.setData_inicio(stmt.getTimestamp(22));
            entidadeNova.setData_fim(stmt.getTimestamp(23));
            entidadeNova.setResponsavel(stmt.getString(24));
            entidadeNova.setLocal_ativ(stmt.getString(25));
            entidadeNova.setEixo_ativ(stmt.getString(26));
            entidadeNova.setComplemento(stmt.getString(27));
        }catch(SQLException e){
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoU(Ly_atividades entidadeNova, Ly_atividades entidadeVelha) {
        if(!existeEP("a_APoU_LY_ATIVIDADES")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);//erro
            stmt.setString(2,entidadeVelha.getAtividade());/* atividade*/
            stmt.setString(3,entidadeVelha.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidadeVelha.getCurso());/* curso*/
            stmt.setBigDecimal(5,entidadeVelha.getPessoa()!= null? new BigDecimal(entidadeVelha.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidadeVelha.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidadeVelha.getCh());/* ch*/
            stmt.setString(8,entidadeVelha.getInstituicao());/* instituicao*/
            stmt.setTimestamp(9,entidadeVelha.getData_inicio() != null? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidadeVelha.getData_fim() != null? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidadeVelha.getResponsavel());/* responsavel*/
            stmt.setString(12,entidadeVelha.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidadeVelha.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidadeVelha.getComplemento());/* complemento*/
            stmt.setString(15,entidadeNova.getAtividade());/* atividade*/
            stmt.setString(16,entidadeNova.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(17,entidadeNova.getCurso());/* curso*/
            stmt.setBigDecimal(18,entidadeNova.getPessoa()!= null? new BigDecimal(entidadeNova.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(19,entidadeNova.getDescricao());/* descricao*/
            stmt.setBigDecimal(20,entidadeNova.getCh());/* ch*/
            stmt.setString(21,entidadeNova.getInstituicao());/* instituicao*/
            stmt.setTimestamp(22,entidadeNova.getData_inicio() != null? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(23,entidadeNova.getData_fim() != null? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(24,entidadeNova.getResponsavel());/* responsavel*/
            stmt.setString(25,entidadeNova.getLocal_ativ());/* local_ativ*/
            stmt.setString(26,entidadeNova.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(27,entidadeNova.getComplemento());/* complemento*/
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.execute();
            erro = stmt.getString(1);
        }catch(SQLException e){
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrD(Ly_atividades entidade) {
        if(!existeEP("a_APrD_LY_ATIVIDADES")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);//erro
            stmt.setString(2,entidade.getAtividade());/* atividade*/
            stmt.setString(3,entidade.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidade.getCurso());/* curso*/
            stmt.setBigDecimal(5,entidade.getPessoa()!= null? new BigDecimal(entidade.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidade.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidade.getCh());/* ch*/
            stmt.setString(8,entidade.getInstituicao());/* instituicao*/
            stmt.setTimestamp(9,entidade.getData_inicio() != null? new java.sql.Timestamp(entidade.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidade.getData_fim() != null? new java.sql.Timestamp(entidade.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidade.getResponsavel());/* responsavel*/
            stmt.setString(12,entidade.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidade.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidade.getComplemento());/* complemento*/
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.registerOutParameter( 2, Types.VARCHAR );
            stmt.registerOutParameter( 3, Types.VARCHAR );
            stmt.registerOutParameter( 4, Types.VARCHAR );
            stmt.registerOutParameter( 5, Types.NUMERIC );
            stmt.registerOutParameter( 6, Types.VARCHAR );
            stmt.registerOutParameter( 7, Types.NUMERIC );
            stmt.registerOutParameter( 8, Types.VARCHAR );
            stmt.registerOutParameter( 9, Types.TIMESTAMP );
            stmt.registerOutParameter( 10, Types.TIMESTAMP );
            stmt.registerOutParameter( 11, Types.VARCHAR );
            stmt.registerOutParameter( 12, Types.VARCHAR );
            stmt.registerOutParameter( 13, Types.VARCHAR );
            stmt.registerOutParameter( 14, Types.VARCHAR );
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setAtividade(stmt.getString(2));
            entidade.setTipo_ativ_compl(stmt.getString(3));
            entidade.setCurso(stmt.getString(4));
            // An SQL NULL in slot 5 is read as a null pessoa rather than 0, because getObject is
            // checked before getLong.
            entidade.setPessoa(stmt.getObject(5) == null ? null : stmt.getLong(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setCh(stmt.getBigDecimal(7));
            entidade.setInstituicao(stmt.getString(8));
            entidade.setData_inicio(stmt.getTimestamp(9));
            entidade.setData_fim(stmt.getTimestamp(10));
            entidade.setResponsavel(stmt.getString(11));
            entidade.setLocal_ativ(stmt.getString(12));
            entidade.setEixo_ativ(stmt.getString(13));
            entidade.setComplemento(stmt.getString(14));
        }catch(SQLException e){
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePoD(Ly_atividades entidade) {
        if(!existeEP("a_APoD_LY_ATIVIDADES")){
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
            stmt.setString(1,null);//erro
            stmt.setString(2,entidade.getAtividade());/* atividade*/
            stmt.setString(3,entidade.getTipo_ativ_compl());/* tipo_ativ_compl*/
            stmt.setString(4,entidade.getCurso());/* curso*/
            stmt.setBigDecimal(5,entidade.getPessoa()!= null? new BigDecimal(entidade.getPessoa().longValue()): null);/* pessoa*/
            stmt.setString(6,entidade.getDescricao());/* descricao*/
            stmt.setBigDecimal(7,entidade.getCh());/* ch*/
            stmt.setString(8,entidade.getInstituicao());/* instituicao*/
            stmt.setTimestamp(9,entidade.getData_inicio() != null? new java.sql.Timestamp(entidade.getData_inicio().getTime()): null);/* data_inicio*/
            stmt.setTimestamp(10,entidade.getData_fim() != null? new java.sql.Timestamp(entidade.getData_fim().getTime()): null);/* data_fim*/
            stmt.setString(11,entidade.getResponsavel());/* responsavel*/
            stmt.setString(12,entidade.getLocal_ativ());/* local_ativ*/
            stmt.setString(13,entidade.getEixo_ativ());/* eixo_ativ*/
            stmt.setString(14,entidade.getComplemento());/* complemento*/
            stmt.registerOutParameter( 1, Types.VARCHAR );
            stmt.execute();
            // The error text from slot 1 is returned as the procedure left it, and may be null.
            // Whether it blocks the removal is decided by whoever calls this hook.
            erro = stmt.getString(1);
        }catch(SQLException e){
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
